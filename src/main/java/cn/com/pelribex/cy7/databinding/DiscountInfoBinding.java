/*
 * Holds typed references to a layout of rows, each a LinearLayout paired with a TextView, plus one
 * extra container and the root. The static id table gives each view a slot in the array
 * mapBindings fills from the tree, and the constructor casts every slot into its public field.
 * There are no inflate or bind helpers here, so the root must be inflated elsewhere and passed to
 * the constructor. With no variables or observable fields bound, the remaining methods only set,
 * test and clear one dirty flag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class DiscountInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Rows take consecutive slots, layout then text: ll_minfee gets 7 and tv_minfee 8, read back
    // as minFeeLayout and minFeeText. R.id.ll at slot 11 has no text partner, so after it the
    // layouts sit on even slots and the texts on odd ones.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_receivable, 1);
    sViewsWithIds.put(R.id.tv_receivable, 2);
    sViewsWithIds.put(R.id.ll_origMoney, 3);
    sViewsWithIds.put(R.id.tv_origMoney, 4);
    sViewsWithIds.put(R.id.ll_serviceFee, 5);
    sViewsWithIds.put(R.id.tv_serviceFee, 6);
    sViewsWithIds.put(R.id.ll_minfee, 7);
    sViewsWithIds.put(R.id.tv_minfee, 8);
    sViewsWithIds.put(R.id.ll_origtotal, 9);
    sViewsWithIds.put(R.id.tv_origtotal, 10);
    sViewsWithIds.put(R.id.ll, 11);
    sViewsWithIds.put(R.id.ll_discmoney, 12);
    sViewsWithIds.put(R.id.tv_discmoney, 13);
    sViewsWithIds.put(R.id.ll_discfixmoney, 14);
    sViewsWithIds.put(R.id.tv_discfixmoney, 15);
    sViewsWithIds.put(R.id.ll_promotemoney, 16);
    sViewsWithIds.put(R.id.tv_promotemoney, 17);
    sViewsWithIds.put(R.id.ll_membermoney, 18);
    sViewsWithIds.put(R.id.tv_membermoney, 19);
    sViewsWithIds.put(R.id.ll_presentmoney, 20);
    sViewsWithIds.put(R.id.tv_presentmoney, 21);
    sViewsWithIds.put(R.id.ll_wipemoney, 22);
    sViewsWithIds.put(R.id.tv_wipemoney, 23);
    sViewsWithIds.put(R.id.ll_disctotal, 24);
    sViewsWithIds.put(R.id.tv_disctotal, 25);
  }
  // views
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout discFixMoneyLayout;
  @NonNull
  public final LinearLayout discMoneyLayout;
  @NonNull
  public final LinearLayout discTotalLayout;
  @NonNull
  public final LinearLayout memberMoneyLayout;
  @NonNull
  public final LinearLayout minFeeLayout;
  @NonNull
  public final LinearLayout origMoneyLayout;
  @NonNull
  public final LinearLayout origTotalLayout;
  @NonNull
  public final LinearLayout presentMoneyLayout;
  @NonNull
  public final LinearLayout promoteMoneyLayout;
  @NonNull
  public final LinearLayout receivableLayout;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout serviceFeeLayout;
  @NonNull
  public final LinearLayout wipeMoneyLayout;
  @NonNull
  public final TextView discFixMoneyText;
  @NonNull
  public final TextView discMoneyText;
  @NonNull
  public final TextView discTotalText;
  @NonNull
  public final TextView memberMoneyText;
  @NonNull
  public final TextView minFeeText;
  @NonNull
  public final TextView origMoneyText;
  @NonNull
  public final TextView origTotalText;
  @NonNull
  public final TextView presentMoneyText;
  @NonNull
  public final TextView promoteMoneyText;
  @NonNull
  public final TextView receivableText;
  @NonNull
  public final TextView serviceFeeText;
  @NonNull
  public final TextView wipeMoneyText;

  public DiscountInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 26 covers slot 0 for the root and slots 1 to 25 from the table.
    final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
    // contentLayout is the only field taken from an id without a matching text view.
    this.contentLayout = (LinearLayout) bindings[11];
    this.discFixMoneyLayout = (LinearLayout) bindings[14];
    this.discMoneyLayout = (LinearLayout) bindings[12];
    this.discTotalLayout = (LinearLayout) bindings[24];
    this.memberMoneyLayout = (LinearLayout) bindings[18];
    this.minFeeLayout = (LinearLayout) bindings[7];
    this.origMoneyLayout = (LinearLayout) bindings[3];
    this.origTotalLayout = (LinearLayout) bindings[9];
    this.presentMoneyLayout = (LinearLayout) bindings[20];
    this.promoteMoneyLayout = (LinearLayout) bindings[16];
    this.receivableLayout = (LinearLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root view's tag once the views have been mapped into the array.
    this.rootLayout.setTag(null);
    this.serviceFeeLayout = (LinearLayout) bindings[5];
    this.wipeMoneyLayout = (LinearLayout) bindings[22];
    this.discFixMoneyText = (TextView) bindings[15];
    this.discMoneyText = (TextView) bindings[13];
    this.discTotalText = (TextView) bindings[25];
    this.memberMoneyText = (TextView) bindings[19];
    this.minFeeText = (TextView) bindings[8];
    this.origMoneyText = (TextView) bindings[4];
    this.origTotalText = (TextView) bindings[10];
    this.presentMoneyText = (TextView) bindings[21];
    this.promoteMoneyText = (TextView) bindings[17];
    this.receivableText = (TextView) bindings[2];
    this.serviceFeeText = (TextView) bindings[6];
    this.wipeMoneyText = (TextView) bindings[23];
    setRootTag(root);
    // Leaves the binding pending from construction until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The all-bits starting value of mDirtyFlags is narrowed here to the single bit 0x1; each
        // access to the flag holds this object's lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending, so the all-bits starting value reads as pending too.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag under the lock and writes no view; after it, hasPendingBindings returns
    // false until invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
