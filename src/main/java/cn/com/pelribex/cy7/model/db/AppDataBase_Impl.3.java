package cn.com.pelribex.cy7.model.db;

import android.arch.persistence.room.InvalidationTracker;

import cn.com.pelribex.cy7.model.db.dao.AreaDao;
import cn.com.pelribex.cy7.model.db.dao.AreaDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.BillRemarkDao;
import cn.com.pelribex.cy7.model.db.dao.BillRemarkDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CancelReasonDao;
import cn.com.pelribex.cy7.model.db.dao.CancelReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CustomItemClazzDao;
import cn.com.pelribex.cy7.model.db.dao.CustomItemClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CustomItemDao;
import cn.com.pelribex.cy7.model.db.dao.CustomItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.EmployeeDao;
import cn.com.pelribex.cy7.model.db.dao.EmployeeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.FreeReasonDao;
import cn.com.pelribex.cy7.model.db.dao.FreeReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.FunctionDao;
import cn.com.pelribex.cy7.model.db.dao.FunctionDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemClazzDao;
import cn.com.pelribex.cy7.model.db.dao.ItemClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemDao;
import cn.com.pelribex.cy7.model.db.dao.ItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemMethodDao;
import cn.com.pelribex.cy7.model.db.dao.ItemMethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemPlanDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPlanDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemSizeDao;
import cn.com.pelribex.cy7.model.db.dao.ItemSizeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodClazzDao;
import cn.com.pelribex.cy7.model.db.dao.MethodClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodDao;
import cn.com.pelribex.cy7.model.db.dao.MethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PayWayDao;
import cn.com.pelribex.cy7.model.db.dao.PayWayDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PayWayGroupDao;
import cn.com.pelribex.cy7.model.db.dao.PayWayGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PkgClazzDao;
import cn.com.pelribex.cy7.model.db.dao.PkgClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PkgItemDao;
import cn.com.pelribex.cy7.model.db.dao.PkgItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.RealPayWayGroupDao;
import cn.com.pelribex.cy7.model.db.dao.RealPayWayGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ResettleReasonDao;
import cn.com.pelribex.cy7.model.db.dao.ResettleReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SeatDao;
import cn.com.pelribex.cy7.model.db.dao.SeatDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SeatTypeDao;
import cn.com.pelribex.cy7.model.db.dao.SeatTypeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ServeWayDao;
import cn.com.pelribex.cy7.model.db.dao.ServeWayDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ShiftDao;
import cn.com.pelribex.cy7.model.db.dao.ShiftDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ShopDao;
import cn.com.pelribex.cy7.model.db.dao.ShopDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SizeDao;
import cn.com.pelribex.cy7.model.db.dao.SizeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SolidDao;
import cn.com.pelribex.cy7.model.db.dao.SolidDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.TreatReasonDao;
import cn.com.pelribex.cy7.model.db.dao.TreatReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.UnitDao;
import cn.com.pelribex.cy7.model.db.dao.UnitDao_Impl;

// Holds the lazily created DAO fields, the invalidation tracker that lists the table names,
// and the accessor methods that return each DAO.
public class AppDataBase_Impl extends AppDataBase {
  /**
   * Every DAO field is volatile and starts as null. Each one is written at most once, inside the
   * synchronized block of its accessor. Dropping volatile would let the unlocked read in the
   * accessor see a reference to a DAO that is only partly built.
   */
  private volatile AreaDao _areaDao;

  private volatile ShopDao _shopDao;

  private volatile ShiftDao _shiftDao;

  private volatile ItemDao _itemDao;

  private volatile SeatDao _seatDao;

  private volatile SeatTypeDao _seatTypeDao;

  private volatile SizeDao _sizeDao;

  private volatile ItemSizeDao _itemSizeDao;

  private volatile ItemClazzDao _itemClazzDao;

  private volatile CustomItemClazzDao _customItemClazzDao;

  private volatile CustomItemDao _customItemDao;

  private volatile ItemMethodDao _itemMethodDao;

  private volatile MethodDao _methodDao;

  private volatile MethodClazzDao _methodClazzDao;

  private volatile PkgClazzDao _pkgClazzDao;

  private volatile PkgItemDao _pkgItemDao;

  private volatile ServeWayDao _serveWayDao;

  private volatile BillRemarkDao _billRemarkDao;

  private volatile CancelReasonDao _cancelReasonDao;

  private volatile ResettleReasonDao _resettleReasonDao;

  private volatile TreatReasonDao _treatReasonDao;

  private volatile EmployeeDao _employeeDao;

  private volatile FreeReasonDao _freeReasonDao;

  private volatile ItemPlanDao _itemPlanDao;

  private volatile PayWayDao _payWayDao;

  private volatile PayWayGroupDao _payWayGroupDao;

  private volatile RealPayWayGroupDao _realPayWayGroupDao;

  private volatile FunctionDao _functionDao;

  private volatile SolidDao _solidDao;

  private volatile UnitDao _unitDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Each name here must exactly match a table the database holds. Observers only learn of
    // changes to tables listed in this call. There are sixty table names but only thirty DAO
    // accessors, so several DAOs must query tables that have no accessor named after them. When
    // adding a table, add its name here as well, or queries that watch it will never refresh.
    return new InvalidationTracker(this, "tcb_area","tcb_custom_item","tcb_custom_item_clazz","tcb_item","tcb_item_class","tcb_pri_method","tcb_item_size","tcb_method","tcb_method_clazz","tcb_pkg_clazz","tcb_pk_item","tcb_seat","tcb_seat_type","tcb_serve_way","tcb_shift","tcb_shop","tcb_size","tcb_remark","tcb_cancel_reason","tcb_employee","tcb_free_reason","tcb_item_plan","tcb_pay_way","tcb_pay_way_group","tcb_function","tcb_solid","tcb_unit","tcb_dinner_type","tcb_virtual_seat","tcb_duty","tcb_resettle_reason","tcb_item_more_eat","tcb_method_group","tcb_method_group_method","tcb_method_group_item","tcb_treat_reason","tcb_mng","tcb_point_mng","tcb_shift_mng","tcb_mng_limit","tcb_real_pay_way_group","tcb_function_more","tcb_promote_price","tcb_promote_item","tcb_promote","tcb_item_package","tcb_package_group","tcb_package_label","tcb_reason","tcb_class_method_class","tcb_skip_reason","tcb_cheque_type","tcb_reco_custom_item","tcb_sellout_reason","tcb_cooking_item","tcb_item_group","tcb_menu_item_method","tcb_menu_item_methodgroup","tcb_itempart_associate_class","tcb_item_box");
  }

  @Override
  public AreaDao areaDao() {
    // This check runs without locking. It is only sound because the field is volatile: a non-null
    // read here sees a DAO whose constructor has fully finished. Any DAO created this way stays
    // cached for the life of this database object and is never cleared.
    if (_areaDao != null) {
      return _areaDao;
    } else {
      // The lock is taken on this database object, and all thirty accessors share it. A first call
      // to one accessor can briefly block a first call to another, but no accessor ever waits on a
      // DAO that already exists.
      synchronized(this) {
        // The second check is required. Two threads can both see null at the outer check and then
        // queue on the lock. Without this recheck, the second thread would replace the first
        // thread's DAO, and callers would hold two different instances.
        if(_areaDao == null) {
          // The DAO keeps a reference to this database and runs its queries through it. Building
          // it here, after the recheck, means exactly one instance exists per database object.
          _areaDao = new AreaDao_Impl(this);
        }
        // The return stays inside the lock so the value read is the one this thread or the thread
        // before it just stored.
        return _areaDao;
      }
    }
  }

  @Override
  public ShopDao shopDao() {
    if (_shopDao != null) {
      return _shopDao;
    } else {
      synchronized(this) {
        if(_shopDao == null) {
          // The same pattern applies: check without the lock, lock, check again, create once, then
          // return the cached instance on every later call.
          _shopDao = new ShopDao_Impl(this);
        }
        return _shopDao;
      }
    }
  }

  @Override
  public ShiftDao shiftDao() {
    if (_shiftDao != null) {
      return _shiftDao;
    } else {
      synchronized(this) {
        if(_shiftDao == null) {
          _shiftDao = new ShiftDao_Impl(this);
        }
        return _shiftDao;
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          // The item DAO is created on the first call only. Callers on any thread get the same
          // instance after that.
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public SeatDao seatDao() {
    if (_seatDao != null) {
      return _seatDao;
    } else {
      synchronized(this) {
        if(_seatDao == null) {
          _seatDao = new SeatDao_Impl(this);
        }
        return _seatDao;
      }
    }
  }

  @Override
  public SeatTypeDao seatTypeDao() {
    if (_seatTypeDao != null) {
      return _seatTypeDao;
    } else {
      synchronized(this) {
        if(_seatTypeDao == null) {
          _seatTypeDao = new SeatTypeDao_Impl(this);
        }
        return _seatTypeDao;
      }
    }
  }

  @Override
  public SizeDao sizeDao() {
    if (_sizeDao != null) {
      return _sizeDao;
    } else {
      synchronized(this) {
        if(_sizeDao == null) {
          _sizeDao = new SizeDao_Impl(this);
        }
        return _sizeDao;
      }
    }
  }

  @Override
  public ItemSizeDao itemSizeDao() {
    if (_itemSizeDao != null) {
      return _itemSizeDao;
    } else {
      synchronized(this) {
        if(_itemSizeDao == null) {
          _itemSizeDao = new ItemSizeDao_Impl(this);
        }
        return _itemSizeDao;
      }
    }
  }

  @Override
  public ItemClazzDao itemClazzDao() {
    if (_itemClazzDao != null) {
      return _itemClazzDao;
    } else {
      synchronized(this) {
        if(_itemClazzDao == null) {
          _itemClazzDao = new ItemClazzDao_Impl(this);
        }
        return _itemClazzDao;
      }
    }
  }

  @Override
  public CustomItemClazzDao customItemClazzDao() {
    if (_customItemClazzDao != null) {
      return _customItemClazzDao;
    } else {
      synchronized(this) {
        if(_customItemClazzDao == null) {
          // This DAO is for custom item classes. It is cached separately from the custom item DAO
          // below, and each has its own field and its own first-use creation.
          _customItemClazzDao = new CustomItemClazzDao_Impl(this);
        }
        return _customItemClazzDao;
      }
    }
  }

  @Override
  public CustomItemDao customItemDao() {
    if (_customItemDao != null) {
      return _customItemDao;
    } else {
      synchronized(this) {
        if(_customItemDao == null) {
          _customItemDao = new CustomItemDao_Impl(this);
        }
        return _customItemDao;
      }
    }
  }

  @Override
  public ItemMethodDao itemMethodDao() {
    if (_itemMethodDao != null) {
      return _itemMethodDao;
    } else {
      synchronized(this) {
        if(_itemMethodDao == null) {
          // Item methods, methods and method classes each get their own DAO and field. Making one
          // of them does not create the others.
          _itemMethodDao = new ItemMethodDao_Impl(this);
        }
        return _itemMethodDao;
      }
    }
  }

  @Override
  public MethodDao methodDao() {
    if (_methodDao != null) {
      return _methodDao;
    } else {
      synchronized(this) {
        if(_methodDao == null) {
          _methodDao = new MethodDao_Impl(this);
        }
        return _methodDao;
      }
    }
  }

  @Override
  public MethodClazzDao methodClazzDao() {
    if (_methodClazzDao != null) {
      return _methodClazzDao;
    } else {
      synchronized(this) {
        if(_methodClazzDao == null) {
          _methodClazzDao = new MethodClazzDao_Impl(this);
        }
        return _methodClazzDao;
      }
    }
  }

  @Override
  public PkgClazzDao pkgClazzDao() {
    if (_pkgClazzDao != null) {
      return _pkgClazzDao;
    } else {
      synchronized(this) {
        if(_pkgClazzDao == null) {
          _pkgClazzDao = new PkgClazzDao_Impl(this);
        }
        return _pkgClazzDao;
      }
    }
  }

  @Override
  public PkgItemDao pkgItemDao() {
    if (_pkgItemDao != null) {
      return _pkgItemDao;
    } else {
      synchronized(this) {
        if(_pkgItemDao == null) {
          _pkgItemDao = new PkgItemDao_Impl(this);
        }
        return _pkgItemDao;
      }
    }
  }

  @Override
  public ServeWayDao serveWayDao() {
    if (_serveWayDao != null) {
      return _serveWayDao;
    } else {
      synchronized(this) {
        if(_serveWayDao == null) {
          _serveWayDao = new ServeWayDao_Impl(this);
        }
        return _serveWayDao;
      }
    }
  }

  @Override
  public BillRemarkDao billRemarkDao() {
    if (_billRemarkDao != null) {
      return _billRemarkDao;
    } else {
      synchronized(this) {
        if(_billRemarkDao == null) {
          // The bill remark DAO is made on first use with this database as its owner, like every
          // other accessor here.
          _billRemarkDao = new BillRemarkDao_Impl(this);
        }
        return _billRemarkDao;
      }
    }
  }

  @Override
  public CancelReasonDao cancelReasonDao() {
    if (_cancelReasonDao != null) {
      return _cancelReasonDao;
    } else {
      synchronized(this) {
        if(_cancelReasonDao == null) {
          _cancelReasonDao = new CancelReasonDao_Impl(this);
        }
        return _cancelReasonDao;
      }
    }
  }

  @Override
  public ResettleReasonDao resettleReasonDao() {
    if (_resettleReasonDao != null) {
      return _resettleReasonDao;
    } else {
      synchronized(this) {
        if(_resettleReasonDao == null) {
          _resettleReasonDao = new ResettleReasonDao_Impl(this);
        }
        return _resettleReasonDao;
      }
    }
  }

  @Override
  public TreatReasonDao treatReasonDao() {
    if (_treatReasonDao != null) {
      return _treatReasonDao;
    } else {
      synchronized(this) {
        if(_treatReasonDao == null) {
          _treatReasonDao = new TreatReasonDao_Impl(this);
        }
        return _treatReasonDao;
      }
    }
  }

  @Override
  public EmployeeDao employeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }

  @Override
  public FreeReasonDao freeReasonDao() {
    if (_freeReasonDao != null) {
      return _freeReasonDao;
    } else {
      synchronized(this) {
        if(_freeReasonDao == null) {
          _freeReasonDao = new FreeReasonDao_Impl(this);
        }
        return _freeReasonDao;
      }
    }
  }

  @Override
  public ItemPlanDao itemPlanDao() {
    if (_itemPlanDao != null) {
      return _itemPlanDao;
    } else {
      synchronized(this) {
        if(_itemPlanDao == null) {
          _itemPlanDao = new ItemPlanDao_Impl(this);
        }
        return _itemPlanDao;
      }
    }
  }

  @Override
  public PayWayDao payWayDao() {
    if (_payWayDao != null) {
      return _payWayDao;
    } else {
      synchronized(this) {
        if(_payWayDao == null) {
          _payWayDao = new PayWayDao_Impl(this);
        }
        return _payWayDao;
      }
    }
  }

  @Override
  public PayWayGroupDao payWayGroupDao() {
    if (_payWayGroupDao != null) {
      return _payWayGroupDao;
    } else {
      synchronized(this) {
        if(_payWayGroupDao == null) {
          // The pay way group and real pay way group DAOs are separate instances in separate
          // fields. Asking for one never fills in the other.
          _payWayGroupDao = new PayWayGroupDao_Impl(this);
        }
        return _payWayGroupDao;
      }
    }
  }

  @Override
  public RealPayWayGroupDao realPayWayGroupDao() {
    if (_realPayWayGroupDao != null) {
      return _realPayWayGroupDao;
    } else {
      synchronized(this) {
        if(_realPayWayGroupDao == null) {
          _realPayWayGroupDao = new RealPayWayGroupDao_Impl(this);
        }
        return _realPayWayGroupDao;
      }
    }
  }

  @Override
  public FunctionDao functionDao() {
    if (_functionDao != null) {
      return _functionDao;
    } else {
      synchronized(this) {
        if(_functionDao == null) {
          _functionDao = new FunctionDao_Impl(this);
        }
        return _functionDao;
      }
    }
  }

  @Override
  public SolidDao solidDao() {
    if (_solidDao != null) {
      return _solidDao;
    } else {
      synchronized(this) {
        if(_solidDao == null) {
          _solidDao = new SolidDao_Impl(this);
        }
        return _solidDao;
      }
    }
  }

  @Override
  public UnitDao unitDao() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          // The unit DAO is created last in this file, but creation order does not matter. Each
          // DAO is made only when its own accessor is first called, in whatever order callers
          // arrive.
          _unitDao = new UnitDao_Impl(this);
        }
        return _unitDao;
      }
    }
  }
}
