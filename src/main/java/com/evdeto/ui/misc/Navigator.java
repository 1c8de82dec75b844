/*
 * Builds and fires explicit intents for the app's screens: the object is itself an Intent bound to
 * one Context, and each toX method points it at one activity class with setClass and hands it to
 * that context's startActivity. Extras and flags are added first through the overridden put and
 * setFlags methods, which return the same Navigator so calls chain into a final toX call. Because
 * every call changes this one intent, extras and flags stay attached across later navigations
 * until clear supplies a fresh Navigator on the same context.
 */
package com.evdeto.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.evdeto.ui.module.challenge.AboutPackChallengeActivity;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.ui.module.challenge.GroupOrderActivity;
import com.evdeto.ui.module.challenge.InviteFriendsActivity;
import com.evdeto.ui.module.challenge.PaySuccessActivity;
import com.evdeto.ui.module.challenge.RedPackDetailsActivity;
import com.evdeto.ui.module.challenge.SearchActivity;
import com.evdeto.ui.module.challenge.StartGroupDetailsActivity;
import com.evdeto.ui.module.challenge.UnStartGroupDetailsActivity;
import com.evdeto.ui.module.configuration.AboutFunctionActivity;
import com.evdeto.ui.module.configuration.AboutLelActivity;
import com.evdeto.ui.module.configuration.AboutUsualProblemActivity;
import com.evdeto.ui.module.configuration.ConfigActivity;
import com.evdeto.ui.module.configuration.HelpActivity;
import com.evdeto.ui.module.home.AboutPrivateActivity;
import com.evdeto.ui.module.home.AboutUserProtocolActivity;
import com.evdeto.ui.module.home.AuthorityActivity;
import com.evdeto.ui.module.home.FindPswActivity;
import com.evdeto.ui.module.home.FinishDetailsActivity;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.home.RegisterActivity;
import com.evdeto.ui.module.home.WelcomActivity;
import com.evdeto.ui.module.mycenter.AccountConfigActivity;
import com.evdeto.ui.module.mycenter.AccountManagerActivity;
import com.evdeto.ui.module.mycenter.EditDetailsActivity;
import com.evdeto.ui.module.mycenter.EditNickNameAcivity;
import com.evdeto.ui.module.mycenter.FeedBackActivity;
import com.evdeto.ui.module.mycenter.ImageShowActivity;
import com.evdeto.ui.module.mycenter.ModifyPswActivity;
import com.evdeto.ui.module.mycenter.MyFansListActivity;
import com.evdeto.ui.module.mycenter.MyFocusListActivity;
import com.evdeto.ui.module.mycenter.MyGroupActivity;
import com.evdeto.ui.module.mycenter.OtherFansListActivity;
import com.evdeto.ui.module.mycenter.OtherFocusListActivity;
import com.evdeto.ui.module.mycenter.PersonIntroduceActivity;
import com.evdeto.ui.module.mycenter.PhoneSubmitActivity;
import com.evdeto.ui.module.pay.MyWalletActivity;
import com.evdeto.ui.module.pay.PayActivity;
import com.evdeto.ui.module.pay.PayDtlsActivity;
import com.evdeto.ui.module.pay.WithdrawalsActivity;
import com.evdeto.ui.module.pay.WithdrawalsDtlsActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.personal.PerDetailsActivity;
import com.evdeto.ui.module.rank.CommentActivity;
import com.evdeto.ui.module.social.FriendsDialogActivity;
import com.evdeto.ui.module.social.FriendsFindActivity;
import com.evdeto.ui.module.social.ImCommentListActivity;
import com.evdeto.ui.module.social.ImConversaionListActivity;
import com.evdeto.ui.module.social.ImPraiseListActivity;
import com.evdeto.ui.module.social.ImSystemNotificationDetailActivity;
import com.evdeto.ui.module.social.ImSystemNotificationListActivity;
import com.evdeto.ui.module.social.NearByFriendsActivity;
import com.evdeto.ui.module.sports.AllSportDatasActivity;
import com.evdeto.ui.module.sports.GPSRunActivity;
import com.evdeto.ui.module.sports.SportTargetActivity;
import com.evdeto.ui.module.sports.YMDSportActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extending Intent lets the object itself be passed to startActivity; setClass returns this same
 * object, so each toX call launches the Navigator with whatever extras and flags it already holds.
 */
public class Navigator extends Intent{

	/**
	 * Used both to resolve component classes and to start activities; it is held for as long as
	 * the Navigator itself is kept.
	 */
	private Context mContext;

	/**
	 * Only the context is stored; the implicit Intent constructor leaves no component, extras or
	 * flags, so nothing is launched until a toX method runs.
	 */
	public Navigator(Context context) {
		mContext = context;
	}

	/**
	 * Sets the component to MainActivity and starts it at once, carrying any extras put earlier,
	 * e.g. new Navigator(ctx).putExtra("id", 5).toMainActivity() delivers id 5 to MainActivity.
	 */
	public void toMainActivity() {
		mContext.startActivity(setClass(mContext, MainActivity.class));
	}
	/**
	 * Every toX method follows this same pattern with a different target class; calling two in a
	 * row on one Navigator launches both screens, the second with its component replaced but with
	 * the first call's extras still present.
	 */
	public void toLoginActivity() {
		mContext.startActivity(setClass(mContext, LoginActivity.class));
	}
	public void toRegisterActivity() {
		mContext.startActivity(setClass(mContext, RegisterActivity.class));
	}
	public void toFindPswActivity() {
		mContext.startActivity(setClass(mContext, FindPswActivity.class));
	}
	public void toAuthrityActivity() {
		mContext.startActivity(setClass(mContext, AuthorityActivity.class));
	}
	public void toFinishDetailsActivity() {
		mContext.startActivity(setClass(mContext, FinishDetailsActivity.class));
	}
	public void toMyCenterActivity() {
		mContext.startActivity(setClass(mContext, MyCenterActivity.class));
	}
	/**
	 * Android requires FLAG_ACTIVITY_NEW_TASK when mContext is not an Activity; set it through
	 * setFlags before calling this or any other toX method in that case.
	 */
	public void toWelcomeActivity() {
		mContext.startActivity(setClass(mContext, WelcomActivity.class));
	}
	public void toAboutLelActivity() {
		mContext.startActivity(setClass(mContext, AboutLelActivity.class));
	}
	public void toPerDetailsActivity() {
		mContext.startActivity(setClass(mContext, PerDetailsActivity.class));
	}
	public void toEditDetailsActivity() {
		mContext.startActivity(setClass(mContext, EditDetailsActivity.class));
	}
	public void toMyFansListActivity() {
		mContext.startActivity(setClass(mContext, MyFansListActivity.class));
	}
	public void toMyFocusListActivity() {
		mContext.startActivity(setClass(mContext, MyFocusListActivity.class));
	}
	public void toEditNickNameActivity() {
		mContext.startActivity(setClass(mContext, EditNickNameAcivity.class));
	}
	public void toOtherFocusListActivity() {
		mContext.startActivity(setClass(mContext, OtherFocusListActivity.class));
	}
	public void toOtherFansListActivity() {
		mContext.startActivity(setClass(mContext, OtherFansListActivity.class));
	}
	public void toPersonIntroduceActivity() {
		mContext.startActivity(setClass(mContext, PersonIntroduceActivity.class));
	}
	public void toImageShowActivity() {
		mContext.startActivity(setClass(mContext, ImageShowActivity.class));
	}
	public void toConfigActivity() {
		mContext.startActivity(setClass(mContext, ConfigActivity.class));
	}
	public void toHelpActivity() {
		mContext.startActivity(setClass(mContext, HelpActivity.class));
	}
	public void toAccountManagerActivity() {
		mContext.startActivity(setClass(mContext, AccountManagerActivity.class));
	}
	public void toPhoneSubmitActivity() {
		mContext.startActivity(setClass(mContext, PhoneSubmitActivity.class));
	}
	public void toModifyPswActivity() {
		mContext.startActivity(setClass(mContext, ModifyPswActivity.class));
	}
	public void toAccountConfigActivity() {
		mContext.startActivity(setClass(mContext, AccountConfigActivity.class));
	}
	public void toFriendsFindActivity(){
		mContext.startActivity(setClass(mContext, FriendsFindActivity.class));
	}
	public void toSearchActivity(){
		mContext.startActivity(setClass(mContext, SearchActivity.class));
	}
	public void toNearByFriendsActivity(){
		mContext.startActivity(setClass(mContext, NearByFriendsActivity.class));
	}
	public void toFriendsDialogActivity(){
		mContext.startActivity(setClass(mContext, FriendsDialogActivity.class));
	}
	public void toMyGroupActivity() {
		mContext.startActivity(setClass(mContext, MyGroupActivity.class));
	}
	public void toFeedBackActivity() {
		mContext.startActivity(setClass(mContext, FeedBackActivity.class));
	}
	public void toGPSRunActivity() {
		mContext.startActivity(setClass(mContext, GPSRunActivity.class));
	}
	public void toAllSportDatasActivity() {
		mContext.startActivity(setClass(mContext, AllSportDatasActivity.class));
	}
	public void toSportTargetActivity() {
		mContext.startActivity(setClass(mContext, SportTargetActivity.class));
	}
	public void toYMDSportActivity() {
		mContext.startActivity(setClass(mContext, YMDSportActivity.class));
	}
	public void toAboutPrivateActivity() {
		mContext.startActivity(setClass(mContext, AboutPrivateActivity.class));
	}
	public void toAboutUserProtocolActivity() {
		mContext.startActivity(setClass(mContext, AboutUserProtocolActivity.class));
	}
	public void toCommentActivity() {
		mContext.startActivity(setClass(mContext, CommentActivity.class));
	}
	public void toSatrtGroupDetailsActivity() {
		mContext.startActivity(setClass(mContext, StartGroupDetailsActivity.class));
	}
	public void toUnSatrtGroupDetailsActivity() {
		mContext.startActivity(setClass(mContext, UnStartGroupDetailsActivity.class));
	}
	public void toRedPackDetailsActivity() {
		mContext.startActivity(setClass(mContext, RedPackDetailsActivity.class));
	}
	public void toPaySuccessActivity() {
		mContext.startActivity(setClass(mContext, PaySuccessActivity.class));
	}
	public void toGroupOrderActivity() {
		mContext.startActivity(setClass(mContext, GroupOrderActivity.class));
	}
	public void toInviteFriendsActivity() {
		mContext.startActivity(setClass(mContext, InviteFriendsActivity.class));
	}
	public void toGroupDetailsActivity() {
		mContext.startActivity(setClass(mContext, GroupDetailsActivity.class));
	}
	public void toAboutFunctionActivity() {
		mContext.startActivity(setClass(mContext, AboutFunctionActivity.class));
	}
	public void toAboutUsualProblemActivity() {
		mContext.startActivity(setClass(mContext, AboutUsualProblemActivity.class));
	}
	public void toAboutPackChallenge() {
		mContext.startActivity(setClass(mContext, AboutPackChallengeActivity.class));
	}
	 /**
     * 我的钱包
     */
    public void toMyWalletActivity(){
        mContext.startActivity(setClass(mContext, MyWalletActivity.class));
    }
    /**
     * 进入支付页面
     */
    public void toPayActivity(){
        mContext.startActivity(setClass(mContext, PayActivity.class));
    }

    /**
     * 支付列表
     */
    public void toPayDtlsActivity(){
        mContext.startActivity(setClass(mContext, PayDtlsActivity.class));
    }

    /**
     * 提现
     */
    public void toWithdrawalsActivity(){
        mContext.startActivity(setClass(mContext, WithdrawalsActivity.class));
    }


    /**
     * 取现记录
     */
    public void toWithdrawalsDtlsActivity(){
        mContext.startActivity(setClass(mContext, WithdrawalsDtlsActivity.class));
    }

	/**
	 * 进入IM列表
	 */
	public void toImConversaionListActivity(){
			mContext.startActivity(setClass(mContext, ImConversaionListActivity.class));
		}

		/**
		 * 进入IM 系统通告列表
		 */
		public void toImSystemNotificationListActivity(){
			mContext.startActivity(setClass(mContext, ImSystemNotificationListActivity.class));
		}

	/**
	 * 进入IM 点赞列表
	 */
	public void toImPraiseListActivity(){
		mContext.startActivity(setClass(mContext, ImPraiseListActivity.class));
	}

		/*进入IM 评论列表
		*/
	public void toImCommentListActivity(){
		mContext.startActivity(setClass(mContext, ImCommentListActivity.class));
	}

	/*进入IM 系统通告详情列表
	*/
	public void toImSystemNotificationDetailActivity(){
		mContext.startActivity(setClass(mContext, ImSystemNotificationDetailActivity.class));
	}
	/**
	 * 返回一个不带参数和标志的新导航
	 */
	public Navigator clear() {
		// Only the context carries over; this Navigator keeps its own extras and flags, so the
		// next navigation must use the returned object to start clean.
		return new Navigator(mContext);
	}

	/**
	 * Each override from here on calls the platform method and then returns this, narrowing the
	 * return type from Intent to Navigator so chains such as putExtra(...).setFlags(...).toX()
	 * still compile.
	 */
	@Override
	public Navigator putExtras(Bundle bundle) {
		// Merges the bundle's entries into this intent's extras; a name already present is
		// overwritten by the bundle's value.
		super.putExtras(bundle);
		return this;
	}

	/**
	 * Repeated puts under one name keep only the last value whatever its type, e.g. putExtra("k",
	 * 1) then putExtra("k", "a") leaves k holding the string.
	 */
	@Override
	public Navigator putExtra(String name, boolean value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, byte value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, char value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, short value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * Primitive extras pair with getters that take a default, e.g. getIntExtra(name, -1) returns
	 * -1 when the name was never put.
	 */
	@Override
	public Navigator putExtra(String name, int value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, long value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, float value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, double value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * A bare null value does not compile against these overloads because several reference types
	 * match; cast it to pick one, e.g. (String) null.
	 */
	@Override
	public Navigator putExtra(String name, String value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * A String argument binds to the String overload instead, being more specific, so only other
	 * CharSequence types such as styled text arrive here.
	 */
	@Override
	public Navigator putExtra(String name, CharSequence value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * The value travels in the extras when startActivity runs, and the receiver reads it back with
	 * getParcelableExtra under the same name.
	 */
	@Override
	public Navigator putExtra(String name, Parcelable value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, Parcelable[] value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * Accepts a list of any Parcelable subtype; the receiver reads it with
	 * getParcelableArrayListExtra.
	 */
	@Override
	public Navigator putParcelableArrayListExtra(String name,
			ArrayList<? extends Parcelable> value) {
		super.putParcelableArrayListExtra(name, value);
		return this;
	}

	@Override
	public Navigator putIntegerArrayListExtra(String name,
			ArrayList<Integer> value) {
		super.putIntegerArrayListExtra(name, value);
		return this;
	}

	@Override
	public Navigator putStringArrayListExtra(String name,
			ArrayList<String> value) {
		super.putStringArrayListExtra(name, value);
		return this;
	}

	@Override
	public Navigator putCharSequenceArrayListExtra(String name,
			ArrayList<CharSequence> value) {
		super.putCharSequenceArrayListExtra(name, value);
		return this;
	}

	/**
	 * Chosen only when no more specific overload matches the argument's static type, e.g. a
	 * HashMap argument lands here and is stored as a Serializable.
	 */
	@Override
	public Navigator putExtra(String name, Serializable value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * The array overloads from here to CharSequence[] pair with typed getters on the receiver,
	 * e.g. getIntArrayExtra for int[]; reading a name with a getter of another type yields null.
	 */
	@Override
	public Navigator putExtra(String name, boolean[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, byte[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, short[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, char[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, int[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, long[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, float[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, double[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, String[] value) {
		super.putExtra(name, value);
		return this;
	}

	@Override
	public Navigator putExtra(String name, CharSequence[] value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * Nests the whole Bundle under one name, unlike putExtras(Bundle), which merges its entries at
	 * the top level.
	 */
	@Override
	public Navigator putExtra(String name, Bundle value) {
		super.putExtra(name, value);
		return this;
	}

	/**
	 * Takes only the extras of the source intent; its component and flags are not copied into this
	 * Navigator.
	 */
	@Override
	public Navigator putExtras(Intent src) {
		super.putExtras(src);
		return this;
	}

	/**
	 * Replaces all flags instead of adding to them, so pass the full set at once, e.g.
	 * FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK; addFlags keeps its Intent return type, so
	 * a chain that uses it cannot continue to a toX call.
	 */
	@Override
	public Navigator setFlags(int flags) {
		super.setFlags(flags);
		return this;
	}


}
