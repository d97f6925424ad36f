package cn.com.pelribex.cy7.model.db;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteDetailDao;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteDetailDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteEaterPriceDTODao;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteEaterPriceDTODao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ChequeTypeDao;
import cn.com.pelribex.cy7.model.db.dao.ChequeTypeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CookingItemDao;
import cn.com.pelribex.cy7.model.db.dao.CookingItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.DinnerTypeDao;
import cn.com.pelribex.cy7.model.db.dao.DinnerTypeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.DutyDao;
import cn.com.pelribex.cy7.model.db.dao.DutyDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.FunctionMoreDao;
import cn.com.pelribex.cy7.model.db.dao.FunctionMoreDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemBoxDao;
import cn.com.pelribex.cy7.model.db.dao.ItemBoxDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemGroupDao;
import cn.com.pelribex.cy7.model.db.dao.ItemGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemMoreEatDao;
import cn.com.pelribex.cy7.model.db.dao.ItemMoreEatDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemPackageDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPackageDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemPartDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPartDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItempartAssociatedClassDao;
import cn.com.pelribex.cy7.model.db.dao.ItempartAssociatedClassDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodDao;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodGroupDao;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupItemDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupMethodDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupMethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngDao;
import cn.com.pelribex.cy7.model.db.dao.MngDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngLimitDao;
import cn.com.pelribex.cy7.model.db.dao.MngLimitDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngPointDao;
import cn.com.pelribex.cy7.model.db.dao.MngPointDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngShiftDao;
import cn.com.pelribex.cy7.model.db.dao.MngShiftDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PackageGroupDao;
import cn.com.pelribex.cy7.model.db.dao.PackageGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PackageLabelDao;
import cn.com.pelribex.cy7.model.db.dao.PackageLabelDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PromoteDTODao;
import cn.com.pelribex.cy7.model.db.dao.PromoteDTODao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ReasonDao;
import cn.com.pelribex.cy7.model.db.dao.ReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.RecoCustomItemDao;
import cn.com.pelribex.cy7.model.db.dao.RecoCustomItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SelloutReasonDao;
import cn.com.pelribex.cy7.model.db.dao.SelloutReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SkipReasonDao;
import cn.com.pelribex.cy7.model.db.dao.SkipReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.VirtualSeatDao;
import cn.com.pelribex.cy7.model.db.dao.VirtualSeatDao_Impl;

// Lazily created, cached data access objects and the accessor methods that return them.
public class AppDataBase_Impl extends AppDataBase {
  /**
   * Every field below is volatile so that a DAO built inside the lock is seen fully constructed by
   * a thread that reads it on the unlocked fast path; without volatile, another thread could see a
   * non-null reference to an object whose fields are not yet visible.
   */
  private volatile DinnerTypeDao _dinnerTypeDao;

  private volatile VirtualSeatDao _virtualSeatDao;

  private volatile DutyDao _dutyDao;

  private volatile ItemMoreEatDao _itemMoreEatDao;

  private volatile ItemPartDao _itemPartDao;

  private volatile MethodGroupDao _methodGroupDao;

  private volatile MethodGroupItemDao _methodGroupItemDao;

  private volatile MethodGroupMethodDao _methodGroupMethodDao;

  private volatile MngDao _mngDao;

  private volatile MngShiftDao _mngShiftDao;

  private volatile MngPointDao _mngPointDao;

  private volatile MngLimitDao _mngLimitDao;

  private volatile FunctionMoreDao _functionMoreDao;

  private volatile BmPromoteDetailDao _bmPromoteDetailDao;

  private volatile ItemPackageDao _itemPackageDao;

  private volatile PackageGroupDao _packageGroupDao;

  private volatile PackageLabelDao _packageLabelDao;

  private volatile BmPromoteEaterPriceDTODao _bmPromoteEaterPriceDTODao;

  private volatile PromoteDTODao _promoteDTODao;

  private volatile ReasonDao _reasonDao;

  private volatile SkipReasonDao _skipReasonDao;

  private volatile ChequeTypeDao _chequeTypeDao;

  private volatile RecoCustomItemDao _recoCustomItemDao;

  private volatile SelloutReasonDao _selloutReasonDao;

  private volatile CookingItemDao _cookingItemDao;

  private volatile ItempartAssociatedClassDao _itempartAssociatedClassDao;

  private volatile ItemGroupDao _itemGroupDao;

  private volatile MenuItemMethodDao _menuItemMethodDao;

  private volatile MenuItemMethodGroupDao _menuItemMethodGroupDao;

  private volatile ItemBoxDao _itemBoxDao;

  /**
   * Double-checked lazy creation: the unlocked null test lets every call after the first return
   * without taking the lock, and the second test inside the lock keeps two racing threads from
   * each building a DinnerTypeDao_Impl. All accessors in this class repeat this shape, so a change
   * here should be made to all of them.
   */
  @Override
  public DinnerTypeDao dinnerTypeDao() {
    // Fast path: a single volatile read once the instance exists.
    if (_dinnerTypeDao != null) {
      return _dinnerTypeDao;
    } else {
      // All accessors lock on this same instance, so first-time creation of any DAO briefly blocks
      // first-time creation of every other; only the first call per DAO pays that cost.
      synchronized(this) {
        // Needed because another thread may have created the instance between the unlocked test
        // and entering the lock; dropping it would let two instances exist and callers could hold
        // different ones.
        if(_dinnerTypeDao == null) {
          // Each DAO is handed this database instance, so it is tied to this object and lives as
          // long as the cached field does; it is created at most once per database instance.
          _dinnerTypeDao = new DinnerTypeDao_Impl(this);
        }
        // Returned from inside the lock so the value read is the one this thread just set or saw
        // set; the result is never null.
        return _dinnerTypeDao;
      }
    }
  }

  /**
   * Same once-only, thread-safe lazy creation as dinnerTypeDao; repeated calls return the same
   * VirtualSeatDao.
   */
  @Override
  public VirtualSeatDao virtualSeatDao() {
    if (_virtualSeatDao != null) {
      return _virtualSeatDao;
    } else {
      synchronized(this) {
        if(_virtualSeatDao == null) {
          _virtualSeatDao = new VirtualSeatDao_Impl(this);
        }
        return _virtualSeatDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation as the accessors above; the cached DutyDao is shared by all
   * callers.
   */
  @Override
  public DutyDao dutyDao() {
    if (_dutyDao != null) {
      return _dutyDao;
    } else {
      synchronized(this) {
        if(_dutyDao == null) {
          _dutyDao = new DutyDao_Impl(this);
        }
        return _dutyDao;
      }
    }
  }

  /**
   * Same double-checked creation; returns one shared ItemMoreEatDao per database instance.
   */
  @Override
  public ItemMoreEatDao itemMoreEatDao() {
    if (_itemMoreEatDao != null) {
      return _itemMoreEatDao;
    } else {
      synchronized(this) {
        if(_itemMoreEatDao == null) {
          _itemMoreEatDao = new ItemMoreEatDao_Impl(this);
        }
        return _itemMoreEatDao;
      }
    }
  }

  /**
   * Same double-checked creation; returns one shared ItemPartDao per database instance.
   */
  @Override
  public ItemPartDao itemPartDao() {
    if (_itemPartDao != null) {
      return _itemPartDao;
    } else {
      synchronized(this) {
        if(_itemPartDao == null) {
          _itemPartDao = new ItemPartDao_Impl(this);
        }
        return _itemPartDao;
      }
    }
  }

  /**
   * Same double-checked creation for MethodGroupDao.
   */
  @Override
  public MethodGroupDao methodGroupDao() {
    if (_methodGroupDao != null) {
      return _methodGroupDao;
    } else {
      synchronized(this) {
        if(_methodGroupDao == null) {
          _methodGroupDao = new MethodGroupDao_Impl(this);
        }
        return _methodGroupDao;
      }
    }
  }

  /**
   * Same double-checked creation for MethodGroupItemDao.
   */
  @Override
  public MethodGroupItemDao methodGroupItemDao() {
    if (_methodGroupItemDao != null) {
      return _methodGroupItemDao;
    } else {
      synchronized(this) {
        if(_methodGroupItemDao == null) {
          _methodGroupItemDao = new MethodGroupItemDao_Impl(this);
        }
        return _methodGroupItemDao;
      }
    }
  }

  /**
   * Same double-checked creation for MethodGroupMethodDao.
   */
  @Override
  public MethodGroupMethodDao methodGroupMethodDao() {
    if (_methodGroupMethodDao != null) {
      return _methodGroupMethodDao;
    } else {
      synchronized(this) {
        if(_methodGroupMethodDao == null) {
          _methodGroupMethodDao = new MethodGroupMethodDao_Impl(this);
        }
        return _methodGroupMethodDao;
      }
    }
  }

  /**
   * Same double-checked creation for MngDao.
   */
  @Override
  public MngDao mngDao() {
    if (_mngDao != null) {
      return _mngDao;
    } else {
      synchronized(this) {
        if(_mngDao == null) {
          _mngDao = new MngDao_Impl(this);
        }
        return _mngDao;
      }
    }
  }

  /**
   * Same double-checked creation for MngShiftDao.
   */
  @Override
  public MngShiftDao mngShiftDao() {
    if (_mngShiftDao != null) {
      return _mngShiftDao;
    } else {
      synchronized(this) {
        if(_mngShiftDao == null) {
          _mngShiftDao = new MngShiftDao_Impl(this);
        }
        return _mngShiftDao;
      }
    }
  }

  /**
   * Same double-checked creation for MngPointDao.
   */
  @Override
  public MngPointDao mngPointDao() {
    if (_mngPointDao != null) {
      return _mngPointDao;
    } else {
      synchronized(this) {
        if(_mngPointDao == null) {
          _mngPointDao = new MngPointDao_Impl(this);
        }
        return _mngPointDao;
      }
    }
  }

  /**
   * Same double-checked creation for MngLimitDao.
   */
  @Override
  public MngLimitDao mngLimitDao() {
    if (_mngLimitDao != null) {
      return _mngLimitDao;
    } else {
      synchronized(this) {
        if(_mngLimitDao == null) {
          _mngLimitDao = new MngLimitDao_Impl(this);
        }
        return _mngLimitDao;
      }
    }
  }

  /**
   * Same double-checked creation for FunctionMoreDao.
   */
  @Override
  public FunctionMoreDao functionMoreDao() {
    if (_functionMoreDao != null) {
      return _functionMoreDao;
    } else {
      synchronized(this) {
        if(_functionMoreDao == null) {
          _functionMoreDao = new FunctionMoreDao_Impl(this);
        }
        return _functionMoreDao;
      }
    }
  }

  /**
   * Same double-checked creation for BmPromoteDetailDao.
   */
  @Override
  public BmPromoteDetailDao bmPromoteDetailDao() {
    if (_bmPromoteDetailDao != null) {
      return _bmPromoteDetailDao;
    } else {
      synchronized(this) {
        if(_bmPromoteDetailDao == null) {
          _bmPromoteDetailDao = new BmPromoteDetailDao_Impl(this);
        }
        return _bmPromoteDetailDao;
      }
    }
  }

  /**
   * Same double-checked creation for ItemPackageDao.
   */
  @Override
  public ItemPackageDao itemPackageDao() {
    if (_itemPackageDao != null) {
      return _itemPackageDao;
    } else {
      synchronized(this) {
        if(_itemPackageDao == null) {
          _itemPackageDao = new ItemPackageDao_Impl(this);
        }
        return _itemPackageDao;
      }
    }
  }

  /**
   * Same double-checked creation for PackageGroupDao.
   */
  @Override
  public PackageGroupDao packageGroupDao() {
    if (_packageGroupDao != null) {
      return _packageGroupDao;
    } else {
      synchronized(this) {
        if(_packageGroupDao == null) {
          _packageGroupDao = new PackageGroupDao_Impl(this);
        }
        return _packageGroupDao;
      }
    }
  }

  /**
   * Same double-checked creation for PackageLabelDao.
   */
  @Override
  public PackageLabelDao packageLabelDao() {
    if (_packageLabelDao != null) {
      return _packageLabelDao;
    } else {
      synchronized(this) {
        if(_packageLabelDao == null) {
          _packageLabelDao = new PackageLabelDao_Impl(this);
        }
        return _packageLabelDao;
      }
    }
  }

  /**
   * Same double-checked creation for BmPromoteEaterPriceDTODao.
   */
  @Override
  public BmPromoteEaterPriceDTODao bmPromoteEaterPriceDTODao() {
    if (_bmPromoteEaterPriceDTODao != null) {
      return _bmPromoteEaterPriceDTODao;
    } else {
      synchronized(this) {
        if(_bmPromoteEaterPriceDTODao == null) {
          _bmPromoteEaterPriceDTODao = new BmPromoteEaterPriceDTODao_Impl(this);
        }
        return _bmPromoteEaterPriceDTODao;
      }
    }
  }

  /**
   * Same double-checked creation for PromoteDTODao.
   */
  @Override
  public PromoteDTODao promoteDTODao() {
    if (_promoteDTODao != null) {
      return _promoteDTODao;
    } else {
      synchronized(this) {
        if(_promoteDTODao == null) {
          _promoteDTODao = new PromoteDTODao_Impl(this);
        }
        return _promoteDTODao;
      }
    }
  }

  /**
   * Same double-checked creation for ReasonDao.
   */
  @Override
  public ReasonDao reasonDao() {
    if (_reasonDao != null) {
      return _reasonDao;
    } else {
      synchronized(this) {
        if(_reasonDao == null) {
          _reasonDao = new ReasonDao_Impl(this);
        }
        return _reasonDao;
      }
    }
  }

  /**
   * Same double-checked creation for SkipReasonDao.
   */
  @Override
  public SkipReasonDao skipReasonDao() {
    if (_skipReasonDao != null) {
      return _skipReasonDao;
    } else {
      synchronized(this) {
        if(_skipReasonDao == null) {
          _skipReasonDao = new SkipReasonDao_Impl(this);
        }
        return _skipReasonDao;
      }
    }
  }

  /**
   * Same double-checked creation for ChequeTypeDao.
   */
  @Override
  public ChequeTypeDao chequeTypeDao() {
    if (_chequeTypeDao != null) {
      return _chequeTypeDao;
    } else {
      synchronized(this) {
        if(_chequeTypeDao == null) {
          _chequeTypeDao = new ChequeTypeDao_Impl(this);
        }
        return _chequeTypeDao;
      }
    }
  }

  /**
   * Same double-checked creation for RecoCustomItemDao.
   */
  @Override
  public RecoCustomItemDao recoCustomItemDao() {
    if (_recoCustomItemDao != null) {
      return _recoCustomItemDao;
    } else {
      synchronized(this) {
        if(_recoCustomItemDao == null) {
          _recoCustomItemDao = new RecoCustomItemDao_Impl(this);
        }
        return _recoCustomItemDao;
      }
    }
  }

  /**
   * Same double-checked creation for SelloutReasonDao.
   */
  @Override
  public SelloutReasonDao selloutReasonDao() {
    if (_selloutReasonDao != null) {
      return _selloutReasonDao;
    } else {
      synchronized(this) {
        if(_selloutReasonDao == null) {
          _selloutReasonDao = new SelloutReasonDao_Impl(this);
        }
        return _selloutReasonDao;
      }
    }
  }

  /**
   * Same double-checked creation for CookingItemDao.
   */
  @Override
  public CookingItemDao cookingItemDao() {
    if (_cookingItemDao != null) {
      return _cookingItemDao;
    } else {
      synchronized(this) {
        if(_cookingItemDao == null) {
          _cookingItemDao = new CookingItemDao_Impl(this);
        }
        return _cookingItemDao;
      }
    }
  }

  /**
   * Same double-checked creation for ItempartAssociatedClassDao.
   */
  @Override
  public ItempartAssociatedClassDao itempartAssociatedClassDao() {
    if (_itempartAssociatedClassDao != null) {
      return _itempartAssociatedClassDao;
    } else {
      synchronized(this) {
        if(_itempartAssociatedClassDao == null) {
          _itempartAssociatedClassDao = new ItempartAssociatedClassDao_Impl(this);
        }
        return _itempartAssociatedClassDao;
      }
    }
  }

  /**
   * Same double-checked creation for ItemGroupDao.
   */
  @Override
  public ItemGroupDao itemGroupDao() {
    if (_itemGroupDao != null) {
      return _itemGroupDao;
    } else {
      synchronized(this) {
        if(_itemGroupDao == null) {
          _itemGroupDao = new ItemGroupDao_Impl(this);
        }
        return _itemGroupDao;
      }
    }
  }

  /**
   * Same double-checked creation for MenuItemMethodDao.
   */
  @Override
  public MenuItemMethodDao menuItemMethodDao() {
    if (_menuItemMethodDao != null) {
      return _menuItemMethodDao;
    } else {
      synchronized(this) {
        if(_menuItemMethodDao == null) {
          _menuItemMethodDao = new MenuItemMethodDao_Impl(this);
        }
        return _menuItemMethodDao;
      }
    }
  }

  /**
   * Same double-checked creation for MenuItemMethodGroupDao.
   */
  @Override
  public MenuItemMethodGroupDao menuItemMethodGroupDao() {
    if (_menuItemMethodGroupDao != null) {
      return _menuItemMethodGroupDao;
    } else {
      synchronized(this) {
        if(_menuItemMethodGroupDao == null) {
          _menuItemMethodGroupDao = new MenuItemMethodGroupDao_Impl(this);
        }
        return _menuItemMethodGroupDao;
      }
    }
  }

  /**
   * Same double-checked creation for ItemBoxDao; a new DAO added to this class needs its own
   * volatile field and an accessor of this same shape.
   */
  @Override
  public ItemBoxDao itemBoxDao() {
    if (_itemBoxDao != null) {
      return _itemBoxDao;
    } else {
      synchronized(this) {
        if(_itemBoxDao == null) {
          _itemBoxDao = new ItemBoxDao_Impl(this);
        }
        return _itemBoxDao;
      }
    }
  }
}
