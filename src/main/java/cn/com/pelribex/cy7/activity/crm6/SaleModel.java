/*
 * Holds the state and actions of the card-sale form and drives a sale from input to receipt.
 * Watchers and listeners built here copy each entry into private fields. onSaveClick checks those
 * fields in a fixed order, sends the request, and on success stores the issued card number and
 * posts saleSuccessData. The activity then calls printSaleCard, which turns the accumulated
 * printBean into items posted on printItemsData. Card kinds are fetched on demand, cached in
 * cardTypes and posted as names, and selectCardKind relies on that same cached list.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.app.Application;
import android.app.DatePickerDialog;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.SalePrintBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.api.ApiClient;
import cn.com.pelribex.cy7.http.api.CrmResponseHelper;
import cn.com.pelribex.cy7.http.api.Md5Util;
import cn.com.pelribex.cy7.http.bean.request.crm6.CrmInforRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.SaleCardRequestBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CardTypeBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CrmInforResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.SaleCardResponseBean;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.NameMaskUtils;
import cn.com.pelribex.cy7.utils.PhoneUtils;
import cn.com.pelribex.cy7.views.SwitchTextView;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SaleModel extends BaseViewModel {

    /**
     * 选择开卡方式
     * <p>
     * 0:新卡号  1:分配到卡型
     */
    private String comeType = "0";
    /**
     * selectNewCard and selectCardType set these booleans and visibility ints together, so both
     * forms of the mode state stay in step.
     */
    public ObservableBoolean newCardVisible = new ObservableBoolean();
    public ObservableBoolean cardTypeVisible = new ObservableBoolean();
    public ObservableInt newCardVisibility = new ObservableInt();
    public ObservableInt cardTypeVisibility = new ObservableInt();
    public ObservableBoolean switchChecked = new ObservableBoolean();
    /**
     * The two password rows stay hidden until the password switch is turned on.
     */
    public ObservableInt pwdVisibility = new ObservableInt();
    public ObservableInt pwdConfirmVisibility = new ObservableInt();

    /**
     * 密码
     */
    public ObservableField<String> password = new ObservableField<>();
    /**
     * 确认密码
     */
    public ObservableField<String> confirmPassword = new ObservableField<>();
    /**
     * 录入卡号
     */
    public ObservableField<String> cardNoInput = new ObservableField<>();
    /**
     * 生日
     */
    public ObservableField<String> birthdayText = new ObservableField<>();
    /**
     * 卡型
     */
    public ObservableField<String> cardKindText = new ObservableField<>();
    /**
     * 最终卡号
     */
    public ObservableField<String> resultCardNo = new ObservableField<>();

    /**
     * Observed by the activity: names for the card kind picker, items for the printer, and true
     * after a successful sale.
     */
    public MutableLiveData<String[]> cardKindNamesData = new MutableLiveData<>();
    public MutableLiveData<List<BasePrintItem>> printItemsData = new MutableLiveData<>();
    public MutableLiveData<Boolean> saleSuccessData = new MutableLiveData<>();
    /**
     * Receipt data collected over the sale. The operator is set in the constructor, the masked
     * mobile and owner after validation, and the card number and date after the server reply.
     */
    private SalePrintBean printBean;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 姓名
     */
    private String name;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 密码
     */
    private String pwd;
    /**
     * Compared with pwd only when pwd is non-empty.
     */
    private String repeatPwd;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 介绍人
     */
    private String introducer;
    /**
     * 生日
     */
    private String birthday;

    /**
     * 生日类型
     * <p>
     * GREGORIAN--公历
     * LUNAR--农历
     */
    private String birthdayType;
    /**
     * 性别
     * <p>
     * MALE--男
     * FEMALE--女
     */
    private String sex;

    /**
     * Null until the first successful load. After that it acts as a cache, so later clicks on the
     * card kind field skip the request.
     */
    private List<CardTypeBean> cardTypes;
    /**
     * Set by selectCardKind. It is required only when comeType is "1".
     */
    private String cardKindId;

    /**
     * Starts in new-card mode with the password rows hidden and placeholder texts shown. The
     * operator id is read from the session once, when the model is created.
     */
    public SaleModel(@NonNull Application application) {
        super(application);
        newCardVisibility.set(View.VISIBLE);
        cardTypeVisibility.set(View.GONE);
        pwdVisibility.set(View.GONE);
        pwdConfirmVisibility.set(View.GONE);
        newCardVisible.set(true);
        birthdayText.set("请选择生日");
        cardKindText.set("请选择卡型");
        printBean = new SalePrintBean();
        printBean.setOperator(UserSession.getInstance().getDisplayId());
        comeType = "0";
    }

    public void selectNewCard(View view) {
        comeType = "0";
        newCardVisibility.set(View.VISIBLE);
        cardTypeVisibility.set(View.GONE);
        newCardVisible.set(true);
        cardTypeVisible.set(false);

    }

    /**
     * Switching to card-type mode clears the bound card number field.
     */
    public void selectCardType(View view) {
        comeType = "1";
        cardNoInput.set("");
        newCardVisibility.set(View.GONE);
        cardTypeVisibility.set(View.VISIBLE);
        cardTypeVisible.set(true);
        newCardVisible.set(false);
    }

    public void onCardKindClick(View view) {
        // Taps are skipped while ClickUtils.isFastClick() reports true. The first accepted tap
        // loads card types, and later taps reuse the cached list.
        if (!ClickUtils.isFastClick()) {
            if (cardTypes == null) {
                loadCardTypes();
            } else {
                notifyCardKinds();
            }
        }
    }

    private void notifyCardKinds() {
        // Posts only for a non-empty list, so an empty or missing list opens no dialog. The names
        // array is built twice, once for the check and once for the post.
        if (buildCardKindNames() != null) {
            cardKindNamesData.setValue(buildCardKindNames());
        }
    }

    /**
     * Returns null rather than an empty array when there are no card types. Index i of the result
     * is the name of cardTypes element i, which keeps dialog positions aligned with
     * selectCardKind.
     */
    private String[] buildCardKindNames() {
        String[] names = null;
        if (cardTypes != null && cardTypes.size() > 0) {
            names = new String[cardTypes.size()];
            for (int i = 0; i < cardTypes.size(); i++) {
                names[i] = cardTypes.get(i).getKindName();
            }
        }
        return names;
    }

    private void loadCardTypes() {
        CrmInforRequestBean requestBean = new CrmInforRequestBean();
        List<String> searchTypes = new ArrayList<>();
        searchTypes.add("CARDTYPE");//含卡型信息
        requestBean.setSearchType(searchTypes);
        // CrmResponseHelper.toObservable turns the raw response into the emitted result or an
        // error. On failure the error is logged and shown through messageLiveData, and cardTypes
        // stays null, so the next tap requests again.
        ApiClient.getInstance().getService()
                .queryCrmShopInfo(requestBean)
                .flatMap(responseBean -> CrmResponseHelper.toObservable(responseBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in disposables together with the model's other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        onCardTypesLoaded((CrmInforResponseBean) o);
                    }

                    private void onCardTypesLoaded(CrmInforResponseBean responseBean) {
                        cardTypes = responseBean.getCardtype();
                        notifyCardKinds();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        messageLiveData.setValue("加载卡列表失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void onBirthdayClick(View view) {
        if (!ClickUtils.isFastClick()) {
            showBirthdayPicker(view.getContext());
        }
    }

    /**
     * Defaults to 1990-01-01, since month 0 is January for Calendar and DatePickerDialog. If the
     * stored birthday fails to parse, the defaults stay.
     */
    private void showBirthdayPicker(Context context) {
        int mYear = 1990;
        int mMon = 0;
        int mDay = 1;
        if (!TextUtils.isEmpty(birthday)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date parse = sdf.parse(birthday);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);

                mYear = calendar.get(Calendar.YEAR);
                mMon = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                Log.e("errors", e.toString());
            }
        }
        // The picker's month is zero-based, so month < 9 covers months 1 to 9, which need a
        // leading zero. For example, year 1995, month 8, day 5 gives "1995-09-05", while month 9,
        // day 12 gives "1995-10-12". The output uses the same yyyy-MM-dd form that is parsed
        // above, so reopening the picker starts at the chosen date.
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            StringBuffer birthdayStr = new StringBuffer();
            birthdayStr.append(year).append("-");

            if (month < 9) {
                birthdayStr.append(0).append(month + 1);
            } else {
                birthdayStr.append(month + 1);
            }
            birthdayStr.append("-");

            if (dayOfMonth < 10) {
                birthdayStr.append(0).append(dayOfMonth);
            } else {
                birthdayStr.append(dayOfMonth);
            }
            birthday = birthdayStr.toString();
            birthdayText.set(birthday);
        }, mYear, mMon, mDay).show();
    }

    /**
     * Each watcher copies the full current text into its field on every change. onSaveClick reads
     * these fields, not the bound ObservableFields.
     */
    public TextWatcher mobileWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mobile = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public TextWatcher nameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public TextWatcher cardNoWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardNo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public TextWatcher passwordWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public TextWatcher repeatPasswordWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                repeatPwd = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public TextWatcher idCardWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idCard = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public TextWatcher introducerWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                introducer = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * 密码开关切换
     */
    public SwitchTextView.OnSwitchChangedListener pwdSwitchListener() {
        return (key, isSwitchOn) -> {
            // Only the key "switch_pwd" is handled. Turning it off hides both rows and clears the
            // bound password texts.
            if (key.equals("switch_pwd")) {
                pwdVisibility.set(isSwitchOn == true ? View.VISIBLE : View.GONE);
                pwdConfirmVisibility.set(isSwitchOn == true ? View.VISIBLE : View.GONE);
                if (!isSwitchOn) {
                    password.set("");
                    confirmPassword.set("");
                }
            }
        };
    }

    /**
     * 性别切换
     */
    public RadioGroup.OnCheckedChangeListener sexChangeListener() {
        return (group, checkedId) -> {
            // Ids other than the two buttons leave sex unchanged. Until a button is checked, sex
            // stays null and is sent as null.
            switch (checkedId) {
                case R.id.rb_male:
                    sex = "MALE";
                    break;
                case R.id.rb_female:
                    sex = "FEMALE";
                    break;
                default:
                    break;
            }
        };
    }

    /**
     * 生日类型切换
     */
    public RadioGroup.OnCheckedChangeListener birthdayTypeListener() {
        return (group, checkedId) -> {
            // As with sex, birthdayType stays null until one of the two buttons is checked.
            switch (checkedId) {
                case R.id.rb_gl:
                    birthdayType = "GREGORIAN";
                    break;
                case R.id.rb_nl:
                    birthdayType = "LUNAR";
                    break;
                default:
                    break;
            }
        };
    }

    /**
     * Validates in order: mobile, name, card number or card kind by mode, optional password,
     * optional id card. The first failure posts a message and returns before any request. On
     * success the card number and sale time go into printBean and saleSuccessData is posted.
     */
    public void onSaveClick(View view) {
        SaleCardRequestBean bean = new SaleCardRequestBean();
        if (PhoneUtils.isPhoneNumber(mobile)) {
            bean.setMobile(mobile);
        } else {
            messageLiveData.setValue("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            messageLiveData.setValue("姓名不能为空");
            return;
        }
        bean.setName(name);
        if ("0".equals(comeType) && TextUtils.isEmpty(cardNo)) {
            messageLiveData.setValue("卡号不能为空");
            return;
        }
        // The card number is copied into the request in both modes, even though it is required
        // only in new-card mode.
        bean.setCardNo(cardNo);
        if ("1".equals(comeType) && TextUtils.isEmpty(cardKindId)) {
            messageLiveData.setValue("请选择卡型");
            return;
        }
        bean.setCardKindID(cardKindId);
        // The password is optional. When given, it must equal the repeated entry and is sent only
        // as its MD5 hash.
        if (!TextUtils.isEmpty(pwd)) {
            if (pwd.equals(repeatPwd)) {
                bean.setPwd(Md5Util.md5(pwd));
            } else {
                messageLiveData.setValue("两次输入密码不一致");
                return;
            }
        }
        if (!TextUtils.isEmpty(idCard)) {
            // A non-null result is taken as the error message: it is shown and the save stops.
            String validate = PhoneUtils.validatePhone(idCard);
            if (validate != null) {
                messageLiveData.setValue(validate);
                return;
            } else {
                bean.setIDCard(idCard);
            }
        }
        // Masked values reach the receipt bean only after every check passes, so a rejected form
        // leaves it unchanged.
        printBean.setMobile(NameMaskUtils.maskMobile(mobile));
        printBean.setOwner(NameMaskUtils.maskName(name));
        bean.setApptype("TCSLCYAPP");
        bean.setOperatorType("4");
        bean.setCardKind("0");
        bean.setLoginID(UserSession.getInstance().getLoginName());
        bean.setComeType(comeType);
        bean.setBirthdaytype(birthdayType);
        bean.setSex(sex);
        bean.setIntroducer(introducer);
        bean.setBirthday(birthday);

        // Subscribes on preferences.io() and delivers on preferences.ui(). ToastLoadingObserver
        // receives disposables and loadingState.
        ApiClient.getInstance().getService()
                .applyCardForOffLine(bean)
                .flatMap(responseBean -> CrmResponseHelper.toObservable(responseBean))
                .observeOn(preferences.ui())
                .subscribeOn(preferences.io())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        onCardCreated((SaleCardResponseBean) o);
                    }

                    // Takes the issued card number from the response rather than the typed one. It
                    // is shown through resultCardNo before the success flag is posted.
                    private void onCardCreated(SaleCardResponseBean data) {
                        printBean.setCardNo(data.getCardno());
                        printBean.setDate(currentTimeString());
                        resultCardNo.set(printBean.getCardNo());
                        saleSuccessData.setValue(true);
                    }
                });
    }

    /**
     * Local device time in yyyy-MM-dd HH:mm:ss form, stored as the sale date on the receipt bean.
     */
    private String currentTimeString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * position must be a valid index into cardTypes. The picker is built from that same list, so
     * its positions line up.
     */
    public void selectCardKind(int position) {
        cardKindId = cardTypes.get(position).getCardKindId();
        cardKindText.set(cardTypes.get(position).getKindName());
    }

    /**
     * Builds print items from printBean off the main thread. When they arrive, it refreshes
     * resultCardNo and posts the items for the activity's printItems.
     */
    public void printSaleCard() {
        PrintBillBuilder.INSTANCE.buildSalePrint(printBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        onPrintItemsLoaded((List<BasePrintItem>) o);
                    }

                    private void onPrintItemsLoaded(List<BasePrintItem> items) {
                        resultCardNo.set(printBean.getCardNo());
                        printItemsData.setValue(items);
                    }
                });
    }

}
