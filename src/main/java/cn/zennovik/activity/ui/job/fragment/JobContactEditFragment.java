/*
 * Lets the user edit the contact details of a job posting, working on one JobContactBean that
 * arrives in the arguments under "contact_edit". initData fills each row from the bean and decides
 * which rows are visible. Tapping a row opens a separate text-entry screen with that row's request
 * code. onActivityResult writes the returned text into the same bean and refreshes the row. The
 * "保存" title button checks the required fields and hands the edited bean back to the hosting
 * activity with RESULT_OK, then closes it.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobContactBean;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.AppBlankSpacesLarge;
import cn.stzp.framework.base.AppBlankSpacesLargeActivity;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBlankSpacesView;

/**
 * 编辑联系人信息页
 * <p>
 * JobContactEditFragment
 */

public class JobContactEditFragment extends BaseTitleFragment {

    /**
     * Request codes, one for each editable row (1 to 6). onActivityResult uses them to decide
     * which bean field receives the returned text, so each code must stay distinct.
     */
    private static final int ARGUMENT_INT_REQUEST_CONTACT_PEOPLE = 1; // 联系人
    private static final int ARGUMENT_INT_REQUEST_CONTACT_PHONE = 2; // 联系电话
    private static final int ARGUMENT_INT_REQUEST_CONTACT_FAX = 3; // 传真号码
    private static final int ARGUMENT_INT_REQUEST_CONTACT_EMAIL = 4; // 电子邮箱
    private static final int ARGUMENT_INT_REQUEST_CONTACT_ADDRESS = 5; // 联系地址
    private static final int ARGUMENT_INT_REQUEST_CONTACT_BUS = 6; // 公交路线

    @BindView(R.id.ll_contact_people)
    AppBlankSpacesView mLlContactPeople; // 联系人
    @BindView(R.id.ll_contact_phone)
    AppBlankSpacesView mLlContactPhone; // 联系电话
    @BindView(R.id.ll_contact_fax)
    AppBlankSpacesView mLlContactFax; // 传真号码
    @BindView(R.id.ll_contact_email)
    AppBlankSpacesView mLlContactEmail; // 电子邮箱
    @BindView(R.id.ll_contact_address)
    AppBlankSpacesView mLlContactAddress; // 联系地址
    @BindView(R.id.ll_contact_bus)
    AppBlankSpacesView mLlContactBus; // 公交路线

    /**
     * The bean under edit. It is set in initArguments, changed in place by onActivityResult and
     * returned whole on save. initData dereferences it, so the arguments must carry it.
     */
    JobContactBean mJobContactBean;

    /**
     * The bundle is expected to hold a JobContactBean under "contact_edit", which initArguments
     * reads.
     */
    public static JobContactEditFragment newInstance(Bundle bundle) {
        JobContactEditFragment fragment = new JobContactEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");

        // The save handler checks people, phone, email and address in that order and stops at the
        // first empty one with a toast. Fax and bus route may stay empty.
        mRightTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // These checks run whether or not initData showed the row, so a hidden field must
                // already hold a value in the bean that was passed in.
                if (AppTextHelper.isEmpty(mJobContactBean.people)) {
                    AppToastHelper.show("请填写联系人姓名");
                    return;
                }

                if (AppTextHelper.isEmpty(mJobContactBean.phone)) {
                    AppToastHelper.show("请填写联系人电话");
                    return;
                }

                if (AppTextHelper.isEmpty(mJobContactBean.email)) {
                    AppToastHelper.show("请填写电子邮箱");
                    return;
                }

                if (AppTextHelper.isEmpty(mJobContactBean.address)) {
                    AppToastHelper.show("请填写联系地址");
                    return;
                }

                // The result uses the same "contact_edit" key the bean was read from, so the
                // caller can read it back symmetrically.
                Intent intent = new Intent();
                intent.putExtra("contact_edit", mJobContactBean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Deserializes the bean the caller passed in. Every later step works on this single
        // instance.
        mJobContactBean = (JobContactBean) bundle.getSerializable("contact_edit");
    }

    @Override
    protected void initData() {
        super.initData();

        // An entAccountId of exactly "0" shows the people, phone and email rows; any other value
        // hides them. entAccountId must be non-null, or equals throws here.
        if (mJobContactBean.entAccountId.equals("0")) {
            mLlContactPeople.setVisibility(View.VISIBLE);
            mLlContactPhone.setVisibility(View.VISIBLE);
            mLlContactEmail.setVisibility(View.VISIBLE);
        } else {
            mLlContactPeople.setVisibility(View.GONE);
            mLlContactPhone.setVisibility(View.GONE);
            mLlContactEmail.setVisibility(View.GONE);
        }

        // A row is written only when the bean holds a non-empty value, so empty fields keep the
        // row's own default display.
        if (!AppTextHelper.isEmpty(mJobContactBean.people)) {
            mLlContactPeople.setBlankSpacesValue(mJobContactBean.people);
        }
        if (!AppTextHelper.isEmpty(mJobContactBean.phone)) {
            mLlContactPhone.setBlankSpacesValue(mJobContactBean.phone);
        }
        if (!AppTextHelper.isEmpty(mJobContactBean.email)) {
            mLlContactEmail.setBlankSpacesValue(mJobContactBean.email);
        }
        // The address row is hidden only when an address exists and HideAddressWhenPublishJob is
        // true. For example, an empty address with the flag true still shows the row, because save
        // requires an address.
        if (!AppTextHelper.isEmpty(mJobContactBean.address)) {
            mLlContactAddress.setBlankSpacesValue(mJobContactBean.address);
            if (mJobContactBean.HideAddressWhenPublishJob){
                mLlContactAddress.setVisibility(View.GONE);
            }else {
                mLlContactAddress.setVisibility(View.VISIBLE);
            }
        } else {
            mLlContactAddress.setVisibility(View.VISIBLE);
        }
        if (!AppTextHelper.isEmpty(mJobContactBean.fax)) {
            mLlContactFax.setBlankSpacesValue(mJobContactBean.fax);
        }
        if (!AppTextHelper.isEmpty(mJobContactBean.busway)) {
            mLlContactBus.setBlankSpacesValue(mJobContactBean.busway);
        }

    }

    /**
     * Nothing to set up here; the row views are bound through the generated binding class.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain all six ll_contact_* ids, because the binding requires each of
        // them.
        return R.layout.resume_contact_edit_activity;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    /**
     * Each tap builds an entry spec holding a title, a limit and the current value, then opens the
     * editor. Passing this fragment makes the result come back to onActivityResult below. The
     * short fields use AppBlankSpacesActivity and the two long ones use the Large variant.
     */
    @OnClick({R.id.ll_contact_people, R.id.ll_contact_phone, R.id.ll_contact_email, R.id.ll_contact_fax
            , R.id.ll_contact_address, R.id.ll_contact_bus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_contact_people: // 联系人
                AppBlankSpaces appBlankSpacesPeople = new AppBlankSpaces();
                appBlankSpacesPeople.setBlankSpacesName("联系人");
                // The contact name is limited to 20; phone, fax and email use 30.
                appBlankSpacesPeople.setLength(20);
                appBlankSpacesPeople.setBlankSpacesValue(mJobContactBean.people);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CONTACT_PEOPLE, appBlankSpacesPeople);
                break;
            case R.id.ll_contact_phone: // 联系电话
                AppBlankSpaces appBlankSpacesPhone = new AppBlankSpaces();
                appBlankSpacesPhone.setBlankSpacesName("联系电话");
                appBlankSpacesPhone.setLength(30);
                // Only the phone field asks for the phone input class.
                appBlankSpacesPhone.setBlankSpacesType(InputType.TYPE_CLASS_PHONE);
                appBlankSpacesPhone.setBlankSpacesValue(mJobContactBean.phone);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CONTACT_PHONE, appBlankSpacesPhone);
                break;
            case R.id.ll_contact_fax: // 传真号码
                AppBlankSpaces appBlankSpacesFax = new AppBlankSpaces();
                appBlankSpacesFax.setBlankSpacesName("传真号码");
                appBlankSpacesFax.setLength(30);
                appBlankSpacesFax.setBlankSpacesValue(mJobContactBean.fax);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CONTACT_FAX, appBlankSpacesFax);
                break;
            case R.id.ll_contact_email: // 电子邮箱
                AppBlankSpaces appBlankSpacesEmail = new AppBlankSpaces();
                appBlankSpacesEmail.setBlankSpacesName("电子邮箱");
                appBlankSpacesEmail.setLength(30);
                appBlankSpacesEmail.setBlankSpacesValue(mJobContactBean.email);
                AppBlankSpacesActivity.show(this, ARGUMENT_INT_REQUEST_CONTACT_EMAIL, appBlankSpacesEmail);
                break;
            case R.id.ll_contact_address: // 联系地址
                // The address editor sets no explicit maximum, unlike the bus route, which caps at
                // 100.
                AppBlankSpacesLarge appBlankSpacesLargeAddress = new AppBlankSpacesLarge();
                appBlankSpacesLargeAddress.setBlankSpacesName("联系地址");
                appBlankSpacesLargeAddress.setBlankSpacesValue(mJobContactBean.address);
                AppBlankSpacesLargeActivity.show(this, ARGUMENT_INT_REQUEST_CONTACT_ADDRESS, appBlankSpacesLargeAddress);
                break;
            case R.id.ll_contact_bus: // 公交路线
                AppBlankSpacesLarge appBlankSpacesLargeBus = new AppBlankSpacesLarge();
                appBlankSpacesLargeBus.setBlankSpacesName("公交路线");
                // The bus route text is capped at 100.
                appBlankSpacesLargeBus.setBlankSpacesValueMaxCount(100);
                appBlankSpacesLargeBus.setBlankSpacesValue(mJobContactBean.busway);
                AppBlankSpacesLargeActivity.show(this, ARGUMENT_INT_REQUEST_CONTACT_BUS, appBlankSpacesLargeBus);
                break;
        }
    }

    /**
     * Copies an editor's returned text into the bean field chosen by the request code and mirrors
     * it on the row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, such as a cancel, leave the bean and the rows unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras() == null) {
                return;
            }
            switch (requestCode) {
                case ARGUMENT_INT_REQUEST_CONTACT_PEOPLE:
                    // Short editors return their text under "blank_spaces_value"; the Large
                    // editors, used for address and bus route, return it under
                    // "blank_spaces_large_value". The key must match the editor that was launched,
                    // or the field becomes null.
                    mJobContactBean.people = data.getExtras().getString("blank_spaces_value");
                    mLlContactPeople.setBlankSpacesValue(mJobContactBean.people);
                    break;
                case ARGUMENT_INT_REQUEST_CONTACT_PHONE:
                    mJobContactBean.phone = data.getExtras().getString("blank_spaces_value");
                    mLlContactPhone.setBlankSpacesValue(mJobContactBean.phone);
                    break;
                case ARGUMENT_INT_REQUEST_CONTACT_FAX:
                    mJobContactBean.fax = data.getExtras().getString("blank_spaces_value");
                    mLlContactFax.setBlankSpacesValue(mJobContactBean.fax);
                    break;
                case ARGUMENT_INT_REQUEST_CONTACT_EMAIL:
                    mJobContactBean.email = data.getExtras().getString("blank_spaces_value");
                    mLlContactEmail.setBlankSpacesValue(mJobContactBean.email);
                    break;
                case ARGUMENT_INT_REQUEST_CONTACT_ADDRESS:
                    mJobContactBean.address = data.getExtras().getString("blank_spaces_large_value");
                    mLlContactAddress.setBlankSpacesValue(mJobContactBean.address);
                    break;
                case ARGUMENT_INT_REQUEST_CONTACT_BUS:
                    mJobContactBean.busway = data.getExtras().getString("blank_spaces_large_value");
                    mLlContactBus.setBlankSpacesValue(mJobContactBean.busway);
                    break;
            }
        }
    }

}
