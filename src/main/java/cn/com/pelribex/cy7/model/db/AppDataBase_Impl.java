package cn.com.pelribex.cy7.model.db;

import cn.com.pelribex.cy7.model.db.dao.AreaDao;
import cn.com.pelribex.cy7.model.db.dao.BillRemarkDao;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteDetailDao;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteEaterPriceDTODao;
import cn.com.pelribex.cy7.model.db.dao.CancelReasonDao;
import cn.com.pelribex.cy7.model.db.dao.ChequeTypeDao;
import cn.com.pelribex.cy7.model.db.dao.CookingItemDao;
import cn.com.pelribex.cy7.model.db.dao.CustomItemClazzDao;
import cn.com.pelribex.cy7.model.db.dao.CustomItemDao;
import cn.com.pelribex.cy7.model.db.dao.DinnerTypeDao;
import cn.com.pelribex.cy7.model.db.dao.DutyDao;
import cn.com.pelribex.cy7.model.db.dao.EmployeeDao;
import cn.com.pelribex.cy7.model.db.dao.FreeReasonDao;
import cn.com.pelribex.cy7.model.db.dao.FunctionDao;
import cn.com.pelribex.cy7.model.db.dao.FunctionMoreDao;
import cn.com.pelribex.cy7.model.db.dao.ItemBoxDao;
import cn.com.pelribex.cy7.model.db.dao.ItemClazzDao;
import cn.com.pelribex.cy7.model.db.dao.ItemDao;
import cn.com.pelribex.cy7.model.db.dao.ItemGroupDao;
import cn.com.pelribex.cy7.model.db.dao.ItemMethodDao;
import cn.com.pelribex.cy7.model.db.dao.ItemMoreEatDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPackageDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPartDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPlanDao;
import cn.com.pelribex.cy7.model.db.dao.ItemSizeDao;
import cn.com.pelribex.cy7.model.db.dao.ItempartAssociatedClassDao;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodDao;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodGroupDao;
import cn.com.pelribex.cy7.model.db.dao.MethodClazzDao;
import cn.com.pelribex.cy7.model.db.dao.MethodDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupItemDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupMethodDao;
import cn.com.pelribex.cy7.model.db.dao.MngDao;
import cn.com.pelribex.cy7.model.db.dao.MngLimitDao;
import cn.com.pelribex.cy7.model.db.dao.MngPointDao;
import cn.com.pelribex.cy7.model.db.dao.MngShiftDao;
import cn.com.pelribex.cy7.model.db.dao.PackageGroupDao;
import cn.com.pelribex.cy7.model.db.dao.PackageLabelDao;
import cn.com.pelribex.cy7.model.db.dao.PayWayDao;
import cn.com.pelribex.cy7.model.db.dao.PayWayGroupDao;
import cn.com.pelribex.cy7.model.db.dao.PkgClazzDao;
import cn.com.pelribex.cy7.model.db.dao.PkgItemDao;
import cn.com.pelribex.cy7.model.db.dao.PromoteDTODao;
import cn.com.pelribex.cy7.model.db.dao.RealPayWayGroupDao;
import cn.com.pelribex.cy7.model.db.dao.ReasonDao;
import cn.com.pelribex.cy7.model.db.dao.RecoCustomItemDao;
import cn.com.pelribex.cy7.model.db.dao.ResettleReasonDao;
import cn.com.pelribex.cy7.model.db.dao.SeatDao;
import cn.com.pelribex.cy7.model.db.dao.SeatTypeDao;
import cn.com.pelribex.cy7.model.db.dao.SelloutReasonDao;
import cn.com.pelribex.cy7.model.db.dao.ServeWayDao;
import cn.com.pelribex.cy7.model.db.dao.ShiftDao;
import cn.com.pelribex.cy7.model.db.dao.ShopDao;
import cn.com.pelribex.cy7.model.db.dao.SizeDao;
import cn.com.pelribex.cy7.model.db.dao.SkipReasonDao;
import cn.com.pelribex.cy7.model.db.dao.SolidDao;
import cn.com.pelribex.cy7.model.db.dao.TreatReasonDao;
import cn.com.pelribex.cy7.model.db.dao.UnitDao;
import cn.com.pelribex.cy7.model.db.dao.VirtualSeatDao;

/**
 * Database implementation holding the cached, volatile data access object fields.
 */
public class AppDataBase_Impl extends AppDataBase {

    /**
     * Each field starts null, so any code reading it directly must handle null. The volatile
     * modifier makes a write by one thread visible to every later read from another thread, which
     * lets a DAO be cached here and reused across threads.
     */
    private volatile AreaDao _areaDao;

    /**
     * Volatile gives visibility only, not mutual exclusion. If two threads find this null at the
     * same moment, each may build its own instance unless the caller synchronizes the
     * check-and-set.
     */
    private volatile ShopDao _shopDao;

    private volatile ItemClazzDao _itemClazzDao;

    private volatile PkgClazzDao _pkgClazzDao;

    private volatile MethodClazzDao _methodClazzDao;

    /**
     * The field declaration alone does not bind this cache to a connection. Code that closes or
     * replaces the database must also clear it, or a later read returns an object built for the
     * old state.
     */
    private volatile ItemDao _itemDao;

    private volatile PkgItemDao _pkgItemDao;

    private volatile MethodDao _methodDao;

    private volatile FunctionDao _functionDao;

    private volatile FunctionMoreDao _functionMoreDao;

    private volatile ItemMoreEatDao _itemMoreEatDao;

    private volatile ItemBoxDao _itemBoxDao;

    private volatile ItemMethodDao _itemMethodDao;

    private volatile ItemPackageDao _itemPackageDao;

    private volatile MethodGroupDao _methodGroupDao;

    private volatile MethodGroupItemDao _methodGroupItemDao;

    private volatile MethodGroupMethodDao _methodGroupMethodDao;

    private volatile ItemGroupDao _itemGroupDao;

    private volatile PackageGroupDao _packageGroupDao;

    private volatile PackageLabelDao _packageLabelDao;

    private volatile DinnerTypeDao _dinnerTypeDao;

    private volatile ItemPlanDao _itemPlanDao;

    private volatile MenuItemMethodDao _menuItemMethodDao;

    private volatile MenuItemMethodGroupDao _menuItemMethodGroupDao;

    /**
     * Each DAO type has exactly one field. A newly added DAO type needs its own volatile field
     * here to be cached the same way, and removing one must also remove its field.
     */
    private volatile BmPromoteEaterPriceDTODao _bmPromoteEaterPriceDTODao;

    private volatile BmPromoteDetailDao _bmPromoteDetailDao;

    private volatile PromoteDTODao _promoteDTODao;

    private volatile CancelReasonDao _cancelReasonDao;

    private volatile FreeReasonDao _freeReasonDao;

    private volatile DutyDao _dutyDao;

    /**
     * These fields are plain cache slots with no default value. Any accessor that reads one must
     * create the instance on first use, because nothing shown assigns them.
     */
    private volatile EmployeeDao _employeeDao;

    private volatile UnitDao _unitDao;

    private volatile MngPointDao _mngPointDao;

    private volatile BillRemarkDao _billRemarkDao;

    private volatile CustomItemClazzDao _customItemClazzDao;

    private volatile CustomItemDao _customItemDao;

    private volatile PayWayDao _payWayDao;

    private volatile VirtualSeatDao _virtualSeatDao;

    private volatile RecoCustomItemDao _recoCustomItemDao;

    private volatile TreatReasonDao _treatReasonDao;

    private volatile PayWayGroupDao _payWayGroupDao;

    private volatile RealPayWayGroupDao _realPayWayGroupDao;

    private volatile SelloutReasonDao _selloutReasonDao;

    private volatile SizeDao _sizeDao;

    private volatile ItemSizeDao _itemSizeDao;

    private volatile ReasonDao _reasonDao;

    private volatile ResettleReasonDao _resettleReasonDao;

    private volatile MngDao _mngDao;

    private volatile SeatDao _seatDao;

    private volatile SeatTypeDao _seatTypeDao;

    private volatile ChequeTypeDao _chequeTypeDao;

    private volatile MngShiftDao _mngShiftDao;

    private volatile ServeWayDao _serveWayDao;

    private volatile CookingItemDao _cookingItemDao;

    private volatile ShiftDao _shiftDao;

    private volatile MngLimitDao _mngLimitDao;

    private volatile SolidDao _solidDao;

    private volatile SkipReasonDao _skipReasonDao;

    private volatile ItempartAssociatedClassDao _itempartAssociatedClassDao;

    /**
     * All fields follow the same rule: private volatile, null until set, and one slot per DAO
     * type. Keeping them uniform lets every accessor share the same lazy-caching pattern.
     */
    private volatile ItemPartDao _itemPartDao;

}
