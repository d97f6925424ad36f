/*
 * Holds typed references to a layout of ten rows, each a LinearLayout paired with a TextView, plus
 * the root. mapBindings fills an array from the view tree using the static id table, and the
 * constructor casts each slot to its public field. Without inflate or bind helpers here, the
 * caller inflates the layout and constructs the binding directly. With no variables bound, the
 * remaining methods only set, test and clear one dirty flag.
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

public class PayInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each row uses an odd slot for its LinearLayout and the next even slot for its TextView; for
    // example ll_storepay maps to 9 and tv_storepay to 10, read back as storePayLayout and
    // storePayText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_receivable, 1);
    sViewsWithIds.put(R.id.tv_receivable, 2);
    sViewsWithIds.put(R.id.ll_card, 3);
    sViewsWithIds.put(R.id.tv_card, 4);
    sViewsWithIds.put(R.id.ll_name, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.ll_storebalance, 7);
    sViewsWithIds.put(R.id.tv_storebalance, 8);
    sViewsWithIds.put(R.id.ll_storepay, 9);
    sViewsWithIds.put(R.id.tv_storepay, 10);
    sViewsWithIds.put(R.id.ll_balance_after, 11);
    sViewsWithIds.put(R.id.tv_balance_after, 12);
    sViewsWithIds.put(R.id.ll_scorePay, 13);
    sViewsWithIds.put(R.id.tv_scorePay, 14);
    sViewsWithIds.put(R.id.ll_integralBalance, 15);
    sViewsWithIds.put(R.id.tv_integralBalance, 16);
    sViewsWithIds.put(R.id.ll_addScore, 17);
    sViewsWithIds.put(R.id.tv_addScore, 18);
    sViewsWithIds.put(R.id.ll_score_after, 19);
    sViewsWithIds.put(R.id.tv_score_after, 20);
  }
  // views
  @NonNull
  public final LinearLayout addScoreLayout;
  @NonNull
  public final LinearLayout balanceAfterLayout;
  @NonNull
  public final LinearLayout cardLayout;
  @NonNull
  public final LinearLayout integralBalanceLayout;
  @NonNull
  public final LinearLayout nameLayout;
  @NonNull
  public final LinearLayout receivableLayout;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout scoreAfterLayout;
  @NonNull
  public final LinearLayout scorePayLayout;
  @NonNull
  public final LinearLayout storeBalanceLayout;
  @NonNull
  public final LinearLayout storePayLayout;
  @NonNull
  public final TextView addScoreText;
  @NonNull
  public final TextView balanceAfterText;
  @NonNull
  public final TextView cardText;
  @NonNull
  public final TextView integralBalanceText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView receivableText;
  @NonNull
  public final TextView scoreAfterText;
  @NonNull
  public final TextView scorePayText;
  @NonNull
  public final TextView storeBalanceText;
  @NonNull
  public final TextView storePayText;

  public PayInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 21 covers slot 0 for the root and slots 1 to 20 from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
    this.addScoreLayout = (LinearLayout) bindings[17];
    this.balanceAfterLayout = (LinearLayout) bindings[11];
    this.cardLayout = (LinearLayout) bindings[3];
    this.integralBalanceLayout = (LinearLayout) bindings[15];
    this.nameLayout = (LinearLayout) bindings[5];
    this.receivableLayout = (LinearLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag after the views have been mapped.
    this.rootLayout.setTag(null);
    this.scoreAfterLayout = (LinearLayout) bindings[19];
    this.scorePayLayout = (LinearLayout) bindings[13];
    this.storeBalanceLayout = (LinearLayout) bindings[7];
    this.storePayLayout = (LinearLayout) bindings[9];
    this.addScoreText = (TextView) bindings[18];
    this.balanceAfterText = (TextView) bindings[12];
    this.cardText = (TextView) bindings[4];
    this.integralBalanceText = (TextView) bindings[16];
    this.nameText = (TextView) bindings[6];
    this.receivableText = (TextView) bindings[2];
    this.scoreAfterText = (TextView) bindings[20];
    this.scorePayText = (TextView) bindings[14];
    this.storeBalanceText = (TextView) bindings[8];
    this.storePayText = (TextView) bindings[10];
    setRootTag(root);
    // Leaves the binding pending from construction until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the bit 0x1 is ever set after construction; reads and writes of mDirtyFlags all
        // hold this object's lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the all-bits starting value, reports pending work.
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
    // Takes and clears the flag under the lock without writing to any view, so hasPendingBindings
    // turns false until the next invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
