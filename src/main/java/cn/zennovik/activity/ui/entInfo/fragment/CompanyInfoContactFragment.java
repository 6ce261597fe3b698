/*
 * Edits a company's contact details, for a main and a second contact, before saving them through
 * the view model. The bean from the arguments fills every field and both toggles. Each field tap
 * opens AppBlankSpacesActivity with a request code for that field; on an OK result the returned
 * text is written into the bean and the field is refreshed. Toggles write straight into the bean,
 * the right title button saves the whole bean, and an emission on the contact LiveData closes the
 * host activity. When the arguments ask for it, an empty position field pulses to draw the eye.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.view.ToggleButton;

/**
 * 企业联系信息编辑
 */
public class CompanyInfoContactFragment extends BaseViewModelFragment<CompanyInfoViewModel> {
    @BindView(R.id.blank_contact_name)
    AppBlankSpacesView mBlankContactName;
    @BindView(R.id.blank_contact_position)
    AppBlankSpacesView mBlankContactPosition;
    @BindView(R.id.blank_contact_phone)
    AppBlankSpacesView mBlankContactPhone;
    @BindView(R.id.blank_contact_mobile)
    AppBlankSpacesView mBlankContactMobile;
    @BindView(R.id.blank_contact_wechat)
    AppBlankSpacesView mBlankContactWechat;
    @BindView(R.id.blank_contact_fax)
    AppBlankSpacesView mBlankContactFax;
    @BindView(R.id.blank_contact_email)
    AppBlankSpacesView mBlankContactEmail;
    @BindView(R.id.blank_contact_qq)
    AppBlankSpacesView mBlankContactQq;
    @BindView(R.id.blank_contact_address)
    AppBlankSpacesView mBlankContactAddress;
    @BindView(R.id.blank_contact_bus)
    AppBlankSpacesView mBlankContactBus;
    @BindView(R.id.toggle_open_contact)
    ToggleButton mToggleOpenContact;
    @BindView(R.id.toggle_contact_same_as_company)
    ToggleButton mToggleContactSameAsCompany;
    @BindView(R.id.blank_extra_contact_name)
    AppBlankSpacesView mBlankExtraContactName;
    @BindView(R.id.blank_extra_contact_position)
    AppBlankSpacesView mBlankExtraContactPosition;
    @BindView(R.id.blank_extra_contact_phone)
    AppBlankSpacesView mBlankExtraContactPhone;
    @BindView(R.id.blank_extra_contact_mobile)
    AppBlankSpacesView mBlankExtraContactMobile;
    /**
     * 聚焦动画提示
     */
    private Boolean mAnimationTip;
    /**
     * 请求码
     */
    private final int REQUEST_CODE_NAME = 0x01;
    /**
     * Each editable field has its own code, from 0x01 to 0x0e, so onActivityResult can tell which
     * field the returned text belongs to; the codes must stay distinct.
     */
    private final int REQUEST_CODE_POSITION = 0x02;
    private final int REQUEST_CODE_PHONE = 0x03;
    private final int REQUEST_CODE_MOBILE = 0x04;
    private final int REQUEST_CODE_FAX = 0x05;
    private final int REQUEST_CODE_EMAIL = 0x06;
    private final int REQUEST_CODE_QQ = 0x07;
    private final int REQUEST_CODE_ADDRESS = 0x08;
    private final int REQUEST_CODE_BUS = 0x09;
    private final int REQUEST_CODE_NAME2 = 0x0a;
    private final int REQUEST_CODE_POSITION2 = 0x0b;
    private final int REQUEST_CODE_PHONE2 = 0x0c;
    private final int REQUEST_CODE_MOBILE2 = 0x0d;
    private final int REQUEST_CODE_WECHAT = 0x0e;
    /**
     * The bean being edited; all changes stay in this object until the right title button hands it
     * to the view model.
     */
    private CompanyInfoBean mCompanyInfo;

    public static CompanyInfoContactFragment newInstance(Bundle bundle) {
        CompanyInfoContactFragment fragment = new CompanyInfoContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the whole bean, including fields left untouched; the screen closes only
                // when the contact LiveData emits.
                mViewModel.saveCompanyContactInfo(mCompanyInfo);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // These listeners only write into the bean; nothing is saved until the right title button
        // is tapped.
        mToggleOpenContact.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The toggle shows visibility while the bean stores hiding, so the value is
                // inverted: on means Ent_Contact_Hidden is false.
                mCompanyInfo.Ent_Contact_Hidden = !on;
            }
        });
        mToggleContactSameAsCompany.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The same-as-company toggle is stored directly in the bean's status flag.
                mCompanyInfo.status = on;
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // KEY_COMPANY_INFO must be present, because everything below and every later edit
        // dereference this bean. This method also writes into the bound views, so they must
        // already be bound when it runs.
        mCompanyInfo = (CompanyInfoBean) bundle.getSerializable("KEY_COMPANY_INFO");
        // With the false default, a missing key leaves the pulse off.
        mAnimationTip = bundle.getBoolean("animation_tip", false);

        mBlankContactName.setBlankSpacesValue(mCompanyInfo.Ent_Contact_People);
        mBlankContactPosition.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Title);
        mBlankContactPhone.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Phone);
        mBlankContactMobile.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Mobile);
        mBlankContactWechat.setBlankSpacesValue(mCompanyInfo.WeChat);
        mBlankContactFax.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Fax);
        mBlankContactEmail.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Email);
        mBlankContactQq.setBlankSpacesValue(mCompanyInfo.Ent_Contact_QQ);
        mBlankContactAddress.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Address);
        mBlankContactBus.setBlankSpacesValue(mCompanyInfo.BUSWAY);
        // The open-contact toggle starts in the opposite state of Ent_Contact_Hidden, matching the
        // inversion in its listener.
        if (mCompanyInfo.Ent_Contact_Hidden)
            mToggleOpenContact.toggleOff();
        else
            mToggleOpenContact.toggleOn();
        if (mCompanyInfo.status)
            mToggleContactSameAsCompany.toggleOn();
        else
            mToggleContactSameAsCompany.toggleOff();
        mBlankExtraContactName.setBlankSpacesValue(mCompanyInfo.Ent_Contact_People2);
        mBlankExtraContactPosition.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Title2);
        mBlankExtraContactPhone.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Phone2);
        mBlankExtraContactMobile.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Mobile2);

        // Pulses only when the position is empty and the caller asked for the tip.
        if (AppTextHelper.isEmpty(mCompanyInfo.Ent_Contact_Title) && mAnimationTip) {
            // The values 0, 1, 0, 1, 0 over 2600 ms with linear timing give two rise-and-fall
            // pulses, each of the four steps lasting 650 ms, run once.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1, 0, 1, 0);
            animator.setDuration(2600);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float update = (float) animation.getAnimatedValue();
                    // Skips frames once the field has been cleared, since the animation can
                    // outlive the view.
                    if (mBlankContactPosition != null) {
                        // The animated fraction is passed to AppColorHelper with transparent and
                        // app_third_primary_color as the two end colors.
                        mBlankContactPosition.setBackgroundColor(AppColorHelper.getNewColorByStartEndColor(getContext(), update, R.color.transparent, R.color.app_third_primary_color));
                    }
                }
            });
            animator.start();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCompanyContactLiveData().observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(CompanyInfoBean companyInfoBean) {
                // The emitted bean is not read; any emission closes the host activity.
                getActivity().finish();
            }
        });
    }

    @OnClick({R.id.blank_contact_name, R.id.blank_contact_position,
            R.id.blank_contact_phone, R.id.blank_contact_mobile, R.id.blank_contact_fax,
            R.id.blank_contact_email, R.id.blank_contact_wechat,R.id.blank_contact_qq,
            R.id.blank_contact_address, R.id.blank_contact_bus,
            R.id.blank_extra_contact_name,R.id.blank_extra_contact_position,
            R.id.blank_extra_contact_phone,R.id.blank_extra_contact_mobile})
    public void onViewClicked(View view) {
        // Every view in the click list is an AppBlankSpacesView, so the cast holds. Its label
        // becomes the editor's name and, prefixed with 请输入, its hint, and its current text is
        // passed as the starting value.
        AppBlankSpacesView blankSpacesView = (AppBlankSpacesView) view;
        // REQUEST_CODE_NAME is the default and blank_contact_name has no case below, so a tap on
        // the name field keeps this code.
        int request = REQUEST_CODE_NAME;
        AppBlankSpaces blankSpaces = new AppBlankSpaces();
        blankSpaces.setBlankSpacesRequire(false);
        blankSpaces.setBlankSpaceHint("请输入" + blankSpacesView.getTvBlankSpacesNameString());
        blankSpaces.setBlankSpacesName(blankSpacesView.getTvBlankSpacesNameString());
        blankSpaces.setBlankSpacesValue(blankSpacesView.getTvBlankSpacesValueString());
        switch (view.getId()) {
            case R.id.blank_contact_address:
                request = REQUEST_CODE_ADDRESS;
                break;
            case R.id.blank_contact_position:
                request = REQUEST_CODE_POSITION;
                break;
            case R.id.blank_contact_bus:
                request = REQUEST_CODE_BUS;
                break;
            case R.id.blank_contact_phone:
                request = REQUEST_CODE_PHONE;
                break;
            case R.id.blank_contact_mobile:
                request = REQUEST_CODE_MOBILE;
                break;
            case R.id.blank_contact_fax:
                request = REQUEST_CODE_FAX;
                break;
            case R.id.blank_contact_email:
                request = REQUEST_CODE_EMAIL;
                break;
            case R.id.blank_contact_wechat:
                request = REQUEST_CODE_WECHAT;
                break;
            case R.id.blank_contact_qq:
                request = REQUEST_CODE_QQ;
                break;
            case R.id.blank_extra_contact_name:
                request = REQUEST_CODE_NAME2;
                break;
            case R.id.blank_extra_contact_position:
                request = REQUEST_CODE_POSITION2;
                break;
            case R.id.blank_extra_contact_phone:
                request = REQUEST_CODE_PHONE2;
                break;
            case R.id.blank_extra_contact_mobile:
                request = REQUEST_CODE_MOBILE2;
                break;
        }
        // The request code chosen above is what onActivityResult uses to pick the field to update.
        AppBlankSpacesActivity.show(this, request, blankSpaces);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes anything; a cancelled edit leaves both the bean and the view
        // as they were. The returned text is read from the blank_spaces_value extra.
        if (resultCode == Activity.RESULT_OK) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            // Each case writes the text into the bean field that the matching view showed in
            // initArguments, then shows it again, so the view and the bean stay in step; an
            // unknown code is ignored.
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    mCompanyInfo.Ent_Contact_People = blankSpacesValue;
                    mBlankContactName.setBlankSpacesValue(mCompanyInfo.Ent_Contact_People);
                    break;
                case REQUEST_CODE_POSITION:
                    mCompanyInfo.Ent_Contact_Title = blankSpacesValue;
                    mBlankContactPosition.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Title);
                    break;
                case REQUEST_CODE_PHONE:
                    mCompanyInfo.Ent_Contact_Phone = blankSpacesValue;
                    mBlankContactPhone.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Phone);
                    break;
                case REQUEST_CODE_MOBILE:
                    mCompanyInfo.Ent_Contact_Mobile = blankSpacesValue;
                    mBlankContactMobile.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Mobile);
                    break;
                case REQUEST_CODE_FAX:
                    mCompanyInfo.Ent_Contact_Fax = blankSpacesValue;
                    mBlankContactFax.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Fax);
                    break;
                case REQUEST_CODE_EMAIL:
                    mCompanyInfo.Ent_Contact_Email = blankSpacesValue;
                    mBlankContactEmail.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Email);
                    break;
                case REQUEST_CODE_QQ:
                    mCompanyInfo.Ent_Contact_QQ = blankSpacesValue;
                    mBlankContactQq.setBlankSpacesValue(mCompanyInfo.Ent_Contact_QQ);
                    break;
                case REQUEST_CODE_ADDRESS:
                    mCompanyInfo.Ent_Contact_Address = blankSpacesValue;
                    mBlankContactAddress.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Address);
                    break;
                case REQUEST_CODE_BUS:
                    mCompanyInfo.BUSWAY = blankSpacesValue;
                    mBlankContactBus.setBlankSpacesValue(mCompanyInfo.BUSWAY);
                    break;
                case REQUEST_CODE_NAME2:
                    mCompanyInfo.Ent_Contact_People2 = blankSpacesValue;
                    mBlankExtraContactName.setBlankSpacesValue(mCompanyInfo.Ent_Contact_People2);
                    break;
                case REQUEST_CODE_POSITION2:
                    mCompanyInfo.Ent_Contact_Title2 = blankSpacesValue;
                    mBlankExtraContactPosition.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Title2);
                    break;
                case REQUEST_CODE_PHONE2:
                    mCompanyInfo.Ent_Contact_Phone2 = blankSpacesValue;
                    mBlankExtraContactPhone.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Phone2);
                    break;
                case REQUEST_CODE_MOBILE2:
                    mCompanyInfo.Ent_Contact_Mobile2 = blankSpacesValue;
                    mBlankExtraContactMobile.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Mobile2);
                    break;
                case REQUEST_CODE_WECHAT:
                    mCompanyInfo.WeChat = blankSpacesValue;
                    mBlankContactWechat.setBlankSpacesValue(mCompanyInfo.WeChat);
                    break;
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain every view id bound above.
        return R.layout.company_info_contact_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
