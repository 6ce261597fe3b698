/*
 * Shows a fixed HTML-formatted rules text in a single TextView inside a titled fragment built on
 * BaseTitleFragment. The subclass supplies only the content layout, the title layout and an
 * initView step. The TextView field is filled by the generated view binding, so initView depends
 * on that binding having run before it.
 */
package cn.zennovik.activity.ui.atomic;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseTitleFragment;

public class AtomicRuleFragment extends BaseTitleFragment {
    /**
     * Assigned by AtomicRuleFragment_ViewBinding from the view with id tv_content, and set back to
     * null by its unbind.
     */
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public AtomicRuleFragment() {
        // Required empty public constructor
    }

    public static AtomicRuleFragment newInstance() {
        // The arguments Bundle stays empty, because this fragment takes no parameters.
        Bundle args = new Bundle();

        AtomicRuleFragment fragment = new AtomicRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.atomic_rule_activity;
    }

    @Override
    protected int getTitleId() {
        // The title is given as a layout resource, not as a string id.
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initView() {
        // Html.fromHtml turns the b tags into bold section headings and the br tags into line
        // breaks before the text is shown.
        mTvContent.setText(Html.fromHtml("<b>1、参与方式</b><br>1）在活动页，点击“立即参与”，生成专属链接，通过微信分享给新用户，新用户通过链接进行注册、完成认证成为合格招聘方即可。 <br><br><b>2、参与规则</b><br>1）邀请的新用户及新用户所在公司，须是从未在百城招聘有招聘行为，完成认证成为合格招聘方并发布一个有效职位，才可视为邀请成功。<br>2）如何成为合格招聘方：活动海报扫码进入或面对面扫码进入，根据流程指引完成职位发布并通过认证，即可成为合格招聘方。 <br><br><b>3、邀请人奖励及提现</b><br>1）邀请者奖励：每成功邀请1位新用户完成注册，得20元现金，最多得100元现金，即仅限邀请成功的前5位可领取奖励。<br>2）奖金查看：在活动主页即可查看。<br>3）现金提现：活动页点击“待领取”，即可将现金提现到您的微信零钱账户内。 <br><br><b>4、新用户奖励</b><br>1）新用户奖励：通过邀请者海报扫码参与活动，并下载百城招聘企业版完成认证，即可成为直聘会员，享受招聘权益。<br>2）奖励查看：在\t我的/我的权益”内，即可查看领取到的奖励。 <br><br><b>5、参与活动须知</b><br>1）本活动仅限邀请者所属公司在汕头市可参与。<br>2）本活动仅限受邀好友为百城新用户，且好友所在企业为百城新企业；同一新用户获得多人邀请参与活动，认证成为合格招聘方的，奖励发放给第一邀请人。<br>3）每位邀请人最多可得100元现金奖励，邀请人数无上限。<br>4）邀请人和被邀请人不得为同一人，同一账户、同一手机号、同一身份证号，均视为同一人。<br>5）同一个账号只能绑定一个微信号，不能更换微信号；同时一个微信号只能绑定一次，微信绑定后暂不支持解绑。<br>6）邀请的新用户的身份证号或所在公司历史上已认证过合格招聘方的，认证成功，邀请无奖金。<br>7）在参与活动过程中，百城招聘将随机对新账号用户进行电话回访，核实个人、职位、企业信息的真实性。不得使用任何外挂、插件及虚假刷单行为、其他破坏活动规则、违背活动公平原则的方式参与本次活动，一旦邀请人账号或被邀请人账号被系统判定风险账号，不予发放邀请奖励。以上情况经核实后，百城招聘有权取消用户参与本次活动的资格，同时撤销违规交易，并回收活动中已经发放的奖励（包括已领取部分），必要时取消后续参与百城招聘任意活动的权利，并追究相关法律责任。如用户出现或涉嫌作弊行为等，百城招聘有权撤销用户活动参与资格。<br>8）百城招聘有权提前结束活动。 <br>"));
    }
}
