/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores a job number and a
 * target object, and run() switches on that number, casts the target to the type that job expects
 * and does the work. The jobs cover finishing activities, deleting or marking messages in a list
 * and its database, an NTP time query, the member-reward dialog and its ad playback, and notice
 * and update dialogs. Several jobs hand a new TaskRunner or helper to
 * other objects, and later jobs reach back through those objects' target fields, so the target
 * types must match what each number casts to.
 */
package app.task;

import app.bridge.TimeListener;

import app.util.ViewAnimUtil;
import app.util.AppUtils;

import app.net.util.CommonUtils;

import app.event.ResultEvent;

import app.update.ui.DataPair;
import app.update.ui.DismissAction;
import app.update.ui.CallbackTask;
import app.update.ui.NoticeDialogManager;

import opensdk.OpenSdkLog;

import app.network.AppCallbackHandler;
import app.network.ServerApi;

import app.auth.QQLoginHelper;

import app.dialog.DialogHelper;

import app.ui.ActivityHolder;

import notice.NoticeStore;

import util.ActivityUtils;

import progress.ProgressUtil;

import mode.CanvasSizeMode;

import app.dravato.MessageEntity;
import app.dravato.MessageListCache;

import touch.TouchListeners;

import app.main.ActionHolder;
import app.messagebox.list.ActionHandler;
import app.messagebox.list.MessageAdapter;
import app.messagebox.list.MessageItem;
import app.messagebox.list.OptionFlagHolder;
import app.messagebox.list.OptionSelectionHolder;

import app.vip.AgreementSpan;
import app.vip.CouponTabListener;
import app.vip.ResultHolder;
import app.vip.SmsCodeTask;
import app.vip.VipBaseActivity;
import app.vip.VipHolder;
import app.vip.VipRewards;

import ntp.NtpClient;
import ntp.NtpTimestamp;

import app.binding.NoticeupdateAlertdialogBinding;
import app.binding.RatingBarBinding;
import app.binding.VipDghyAlertdialogBinding;
import app.binding.VipJlhyAlertdialogBinding;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.R;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;

import java.io.File;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.ListIterator;

public final class TaskRunner implements Runnable {
    /**
     * Receiver of the job; its runtime type must match the cast used by the case chosen by kind,
     * or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the case in run(); any number not listed as 0 to 28 falls through to the identifier
     * statistics flush in the default branch.
     */
    public final int kind;

    public TaskRunner(int requesttype, Object target) {
        this.kind = requesttype;
        this.target = target;
    }

	/**
	 * Each case returns at its end, so exactly one job runs per call; a wrong target type fails at
	 * the first cast.
	 */
	@Override
	public final void run() {
		int i_read = this.kind;
		switch (i_read) {
			// Jobs 0 to 3, 9 to 11, 14 to 16 and 23 and the default identifier-statistics flush were
			// the internals of outside SDKs (QQ open SDK, DiscreteSeekBar, GPUImage, material text
			// field, an identifier SDK) that nothing in the app creates; they are left to those
			// libraries.
			case 4: {
				OptionSelectionHolder optionSelectionHolder = (OptionSelectionHolder) this.target;
				// Walks the adapter's own list, so removals here change the displayed data
				// directly.
				ListIterator iterator = optionSelectionHolder.listener.activity.adapter.items.listIterator();
				while (iterator.hasNext()) {
					MessageItem messageItem = (MessageItem) iterator.next();
					if (messageItem.checked) {
						Q71DravaTo.getInstance(optionSelectionHolder.listener.activity).messageDao().delete(messageItem.entity);
						// previousIndex right after next() is the position of the item just
						// returned, and it must be read before remove() shifts the later items
						// down.
						int previousIndex = iterator.previousIndex();
						iterator.remove();
						optionSelectionHolder.listener.activity.adapter.notifyItemRemoved(previousIndex);
						MessageAdapter messageAdapter = optionSelectionHolder.listener.activity.adapter;
						messageAdapter.notifyItemRangeChanged(previousIndex, messageAdapter.items.size());
					}
				}
				// After the loop the dialog closes, the shared message cache is rebuilt from the
				// activity and the list reloads.
				AppUtils.dismissDialog(optionSelectionHolder.dialog);
				MessageListCache messageListCache = MessageListCache.INSTANCE;
				messageListCache.reload(optionSelectionHolder.listener.activity);
				optionSelectionHolder.listener.activity.reloadList();
				return;
			}
			case 5: {
				OptionSelectionHolder optionSelectionHolder2 = (OptionSelectionHolder) this.target;
				AppUtils.dismissDialog(optionSelectionHolder2.dialog);
				return;
			}
			case 6: {
				OptionFlagHolder optionFlagHolder = (OptionFlagHolder) this.target;
				AppUtils.dismissDialog(optionFlagHolder.dialog);
				return;
			}
			case 7: {
				OptionFlagHolder optionFlagHolder2 = (OptionFlagHolder) this.target;
				ListIterator listIterator = optionFlagHolder2.listener.activity.adapter.items.listIterator();
				while (listIterator.hasNext()) {
					MessageItem messageItem2 = (MessageItem) listIterator.next();
					// Only unread messages are written to the database; each gets a targeted
					// change notification with a payload instead of a full rebind.
					if (!messageItem2.entity.read) {
						int previousIndex = listIterator.previousIndex();
						MessageEntity messageEntity = messageItem2.entity;
						messageEntity.read = true;
						Q71DravaTo.getInstance(optionFlagHolder2.listener.activity).messageDao().update(messageEntity);
						optionFlagHolder2.listener.activity.adapter.notifyItemChanged(previousIndex, "FLAG_NOTIFY_IV_NEW_CHANGED");
					}
				}
				AppUtils.dismissDialog(optionFlagHolder2.dialog);
				MessageListCache messageListCache2 = MessageListCache.INSTANCE;
				messageListCache2.reload(optionFlagHolder2.listener.activity);
				optionFlagHolder2.listener.activity.reloadList();
				return;
			}
			case 8:
				NtpClient ntpClient = null;
				try {
					ntpClient = new NtpClient();
					// Gives the time query a 5000 ms timeout.
					ntpClient.timeout = 5000;
					// The time server is a setting (ServerApi), ntp.aliyun.com:123 by default.
					ntpClient.port = ServerApi.ntpPort(Q71Application.instance);
					long serverTime = NtpTimestamp.toNtpMillis(ntpClient.requestTime(InetAddress.getByName(ServerApi.ntpHost(Q71Application.instance))).packet.getTimestamp(40).value);
					DatagramSocket datagramSocket = ntpClient.socket;
					if (datagramSocket != null) {
						datagramSocket.close();
					}
					ntpClient.socket = null;
					ntpClient.open = false;
					// Only a positive time reaches the listener; a failed lookup or request is
					// printed and the listener is not called.
					if (serverTime > 0) {
						((TimeListener) this.target).onTimeChanged(serverTime);
						return;
					}
					return;
				} catch (Exception e8) {
					e8.printStackTrace();
					if (ntpClient != null && ntpClient.socket != null) {
						ntpClient.socket.close();
						ntpClient.socket = null;
						ntpClient.open = false;
					}
					return;
				}
			case 12:
				((Activity) this.target).finish();
				return;
			case 13:
				((ActivityHolder) this.target).activity.finish();
				return;
			case 17:
				try {
					// Failures in the event's work are logged instead of thrown to the posting
					// thread.
					ResultEvent.execute((ResultEvent) this.target);
				} catch (Exception e12) {
					CommonUtils.logException(e12);
				}
				return;
			case 18: {
				ActionHolder actionHolder = (ActionHolder) this.target;
				AppUtils.dismissDialog((AlertDialog) actionHolder.target);
				return;
			}
			case 19: {
				CouponTabListener.showPage((VipDghyAlertdialogBinding) this.target, 0);
				return;
			}
			case 20:
				((VipBaseActivity) ((QQLoginHelper) this.target).delegate).getVisibleSubject().onNext(Boolean.TRUE);
				return;
			case 21: {
				String str4;
				VIPAty vIPAty = ((VipHolder) this.target).activity;
				// Until the activity reports it is loaded, only a loading toast is shown.
				if (vIPAty.isLoaded()) {
					// This runner is wrapped so the kind 22 job can later reach the VipHolder
					// through the handler's target.
					AppCallbackHandler appCallbackHandler = new AppCallbackHandler(3, this);
					AlertDialog create = new AlertDialog.Builder(vIPAty).create();
					VipJlhyAlertdialogBinding binding = (VipJlhyAlertdialogBinding) DataBindingUtil.inflate(LayoutInflater.from(vIPAty), R.layout.alertdialog___vip_aty___jlhy, null, false);
					// The dialog is shown before its window is changed, and then its content, full
					// size, background and animation are replaced.
					create.show();
					Window window2 = create.getWindow();
					window2.setContentView(binding.getRoot());
					WindowManager.LayoutParams attributes = window2.getAttributes();
					attributes.width = -1;
					attributes.height = -1;
					window2.setAttributes(attributes);
					window2.addFlags(67108864);
					window2.setBackgroundDrawableResource(R.color.transparent);
					window2.setWindowAnimations(R.style.dialog_anim_slide_from_bottom);
					RatingBarBinding header = binding.header;
					int level = 2;
					// Maps the mode ordinal to a progress level: ordinals 1 to 5 give the same
					// number, any other gives 0.
					switch (CanvasSizeMode.ordinal(vIPAty.level)) {
						case 1:
							level = 1;
							break;
						case 2:
							break;
						case 3:
							level = 3;
							break;
						case 4:
							level = 4;
							break;
						case 5:
							level = 5;
							break;
						default:
							level = 0;
							break;
					}
					ProgressUtil.setLevel(header, level);
					// The label depends on whether today's reward can still be claimed.
					if (!vIPAty.isExpired()) {
						str4 = "明日可获得：";
					} else {
						str4 = "今日可获得：";
					}
					binding.tvLabel.setText(str4);
					int rewardMinutes = VipRewards.rewardAmount(vIPAty);
					String sb;
					// Splits the reward minutes into days, hours and minutes and leaves out zero
					// parts; 1500 minutes gives 1 day, 60 left, so 1 hour and 0 minutes, shown as
					// the day and hour parts only.
					if (rewardMinutes <= 0) {
						sb = "0分钟";
					} else {
						int days = rewardMinutes / 1440;
						int rest = rewardMinutes % 1440;
						int hours = rest / 60;
						int minutes = rest % 60;
						StringBuilder stringBuilder3 = new StringBuilder();
						if (days > 0) {
							stringBuilder3.append(days);
							stringBuilder3.append("天");
						}
						if (hours > 0) {
							stringBuilder3.append(hours);
							stringBuilder3.append("小时");
						}
						if (minutes > 0) {
							stringBuilder3.append(minutes);
							stringBuilder3.append("分钟");
						}
						sb = stringBuilder3.toString();
					}
					binding.tvDuration.setText(sb);
					binding.tvDescription.setText("通过观看广告，可免费获得会员时长。每日连续获得免费会员，可获得会员时长将逐次递增");
					binding.btnClose.setOnClickListener(new ActionHolder(create, 6));
					binding.btnClaim.setOnTouchListener(TouchListeners.PRESS_EFFECT);
					// The claim button hands the activity, the handler and this dialog to the kind
					// 22 job.
					binding.btnClaim.setOnClickListener(new SmsCodeTask(vIPAty, appCallbackHandler, create));
					SpannableStringBuilder append = new SpannableStringBuilder().append((CharSequence) "获得免费会员即视为同意《会员服务协议》");
					// The span covers the 8 characters of the bracketed agreement title, found by
					// indexOf in the built text.
					append.setSpan(new AgreementSpan(vIPAty, 1), append.toString().indexOf("《会员服务协议》"), append.toString().indexOf("《会员服务协议》") + 8, 33);
					append.setSpan(new ForegroundColorSpan(ContextCompat.getColor(vIPAty, R.color.colorWhite)), append.toString().indexOf("《会员服务协议》"), append.toString().indexOf("《会员服务协议》") + 8, 33);
					// Without LinkMovementMethod the clickable span would not get taps.
					binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
					binding.tvAgreement.setText(append);
					return;
				}
				DialogHelper.showToast(vIPAty, "加载中");
				return;
			}
			case 22: {
				SmsCodeTask smsCodeTask = (SmsCodeTask) this.target;
				VipBaseActivity vIPAty2 = (VIPAty) smsCodeTask.aty;
				if (vIPAty2.isLoaded()) {
					// A reward already claimed today shows a toast and plays nothing.
					if (vIPAty2.isExpired()) {
						AppCallbackHandler appCallbackHandler2 = (AppCallbackHandler) smsCodeTask.holder;
						AlertDialog alertDialog = (AlertDialog) smsCodeTask.countdown;
						// The handler's target is the kind 21 runner built in the reward dialog,
						// whose own target is the VipHolder.
						VipHolder vipHolder = (VipHolder) ((TaskRunner) appCallbackHandler2.tag).target;
						VipBaseActivity owner = vipHolder.activity;
						ResultEvent resultEvent = new ResultEvent(8, appCallbackHandler2, alertDialog, false);
						List adList = owner.rewardAds;
						// Plays the main ad list when it has entries, otherwise the fallback list,
						// and only shows a toast when both are null or empty.
						if (adList != null && !adList.isEmpty()) {
							owner.showRewardAd(owner.rewardAds, resultEvent);
						} else {
							List fallbackAdList = owner.rewardResults;
							if (fallbackAdList != null && !fallbackAdList.isEmpty()) {
								owner.showRewardAd(owner.rewardResults, resultEvent);
							} else {
								DialogHelper.showToast(vipHolder.activity, "暂无今日推广内容，请稍后再试");
							}
						}
						return;
					}
					DialogHelper.showToast(vIPAty2, "今日免费会员已领取");
					return;
				}
				DialogHelper.showToast(vIPAty2, "加载中");
				return;
			}
			case 24: {
				DismissAction dismissAction = (DismissAction) this.target;
				NoticeDialogManager noticeDialogManager = (NoticeDialogManager) dismissAction.target;
				// Takes the first pending notice, removes it from the pending set and shows it;
				// with none pending the job does nothing.
				Object first = noticeDialogManager.getPendingNotices().first();
				if (first != null) {
					noticeDialogManager.getPendingNotices().remove(first);
					noticeDialogManager.showNotice(dismissAction.activity, first);
					return;
				}
				return;
			}
			case 25:
				// The target is the logger that the kind 26 job built with this runner type; its
				// runner's target is the update listener, whose manager owns the dialog to
				// dismiss.
				AppUtils.dismissDialog(((NoticeDialogManager) ((ResultHolder) ((TaskRunner) ((OpenSdkLog) this.target).target).target).manager).dialog);
				return;
			case 26: {
				ResultHolder resetClickListener = (ResultHolder) this.target;
				NoticeupdateAlertdialogBinding binding = (NoticeupdateAlertdialogBinding) resetClickListener.binding;
				try {
					// Shows the downloading status, hides the action buttons and fades in the
					// progress bar before starting the download.
					binding.statusText.setText("正在下载...");
					binding.actionsRow.setVisibility(View.INVISIBLE);
					ViewAnimUtil.animateIn(binding.progressBar, 150);
					// The download callback wraps this runner, which the kind 25 job walks back to
					// dismiss the dialog.
					ActivityUtils.download((Q71MainAty) resetClickListener.mainActivity, ((DataPair) resetClickListener.notice).second.downloadUrl, new OpenSdkLog(4, this));
					return;
				} catch (Exception e13) {
					e13.printStackTrace();
					AppUtils.dismissDialog(((NoticeDialogManager) resetClickListener.manager).dialog);
					return;
				}
			}
			case 27:
				AppUtils.dismissDialog(((CallbackTask) this.target).owner.dialog);
				return;
			case 28: {
				Gson create2 = new GsonBuilder().create();
				// Clears the pending flag and records the notice's version code before the whole
				// store is serialized, so the saved file carries both.
				NoticeStore.getInstance().showPending = false;
				NoticeStore noticeStore = NoticeStore.getInstance();
				ActionHandler actionHandler = (ActionHandler) this.target;
				noticeStore.lastVersionCode = ((DataPair) actionHandler.target).second.versionCode;
				String toJson = create2.toJson(NoticeStore.getInstance());
				File file5 = new File(ActivityUtils.noticeDir, "noticeupdate.json");
				try {
					if (!file5.exists()) {
						file5.createNewFile();
					}
					// A failure creating or writing the file is only printed; the dialog is
					// dismissed either way.
					FileWriter fileWriter = new FileWriter(file5);
					try {
						fileWriter.write(toJson);
						fileWriter.flush();
					} finally {
						fileWriter.close();
					}
				} catch (Exception e14) {
					e14.printStackTrace();
				}
				AppUtils.dismissDialog(((NoticeDialogManager) actionHandler.owner).dialog);
				return;
			}
			default:
				return;
		}
	}
}
