/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores a job number and a
 * target object, and run() switches on that number, casts the target to the type that job expects
 * and does the work. The jobs cover finishing activities, retrying a batched HTTP stats upload,
 * showing and animating a seek bar's indicator popup, deleting or marking messages in a list and
 * its database, an NTP time query, the member-reward dialog and its ad playback, notice and update
 * dialogs, and flushing identifier query counters. Several jobs hand a new TaskRunner or helper to
 * other objects, and later jobs reach back through those objects' target fields, so the target
 * types must match what each number casts to.
 */
package app.task;

import report.ReportManager;
import report.ReportTask;

import opensdk.OpenSdkLog;
import opensdk.HttpResult;

import app.startup.HttpStatusException;
import app.startup.NetworkUnavailableException;
import app.startup.HttpClient;
import app.startup.ConfigStore;
import app.startup.SdkGlobals;

import app.bridge.TimeListener;
import app.bridge.SdkBridge;

import drawable.RevealDrawable;
import drawable.FadeDrawable;
import drawable.IndicatorDrawable;

import indicator.IndicatorBubble;
import indicator.IndicatorPopup;
import indicator.IndicatorState;

import anim.AnimUtil;

import app.util.ViewAnimUtil;
import app.util.AppUtils;

import app.net.util.CommonUtils;

import events.ResultEvent;

import app.update.ui.DataPair;
import app.update.ui.DismissAction;
import app.update.ui.CallbackTask;
import app.update.ui.NoticeDialogManager;

import oaid.OaidStore;

import app.network.AppCallbackHandler;

import app.auth.QQLoginHelper;

import app.common.ActivityHolder;

import store.NoticeStore;

import files.ActivityUtils;

import toast.ToastUtil;

import progress.ProgressUtil;

import mode.CanvasSizeMode;

import presenter.Presenter;

import app.dravato.MessageEntity;
import app.dravato.MessageListCache;

import touch.TouchListeners;

import app.messagebox.list.ActionHandler;
import app.messagebox.list.ActionHolder;
import app.messagebox.list.MessageAdapter;
import app.messagebox.list.MessageItem;
import app.messagebox.list.OptionFlagHolder;
import app.messagebox.list.OptionSelectionHolder;

import gl.ImagePipeline;
import gl.TextureHolder;

import app.vip.VipHolder;
import vip.ResetClickListener;
import app.vip.VipBaseActivity;
import app.vip.VipTimeUtil;
import app.vip.SmsCodeTask;
import app.vip.AgreementSpan;

import ntp.NtpClient;
import ntp.NtpTimestamp;

import binding.HeaderBinding;
import binding.UpdateDialogBinding;
import binding.ResultRequest;
import binding.VipRewardDialogBinding;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.R;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import com.tencent.connect.common.AssistActivity;
import com.tencent.open.TDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.ListIterator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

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
			case 0:
				OpenSdkLog.debug("openSDK_LOG.AssistActivity", "onActivityResult finish delay");
				((AssistActivity) this.target).finish();
				return;
			// Removes the padding of the dialog's first content child; a missing window, decor
			// view or child ends the job quietly.
			case 1: {
				Window window = ((TDialog) this.target).getWindow();
				if (window != null) {
					View decorView = window.getDecorView();
					if (decorView != null) {
						View childAt = ((ViewGroup) decorView).getChildAt(0);
						if (childAt != null) {
							childAt.setPadding(0, 0, 0, 0);
							return;
						}
						return;
					}
					return;
				}
				return;
			}
			case 2: {
				// Starts at two attempts; a non-zero "Common_HttpRetryCount" setting replaces it,
				// so a setting of 3 allows three posts.
				int retryCount = 2;
				int attempt = 0;
				ReportTask reportTask = (ReportTask) this.target;
				List items = (List) reportTask.items;
				try {
					Bundle params = reportTask.buildParams();
					// A null parameter bundle skips the upload, the cache update and the clearing
					// of items.
					if (params != null) {
						OpenSdkLog.verbose("openSDK_LOG.ReportManager", "-->doReportVia, params: " + params.toString());
						int configuredRetry = ConfigStore.getInstance(SdkGlobals.context, null).getInt("Common_HttpRetryCount");
						if (configuredRetry != 0) {
							retryCount = configuredRetry;
						}
						long elapsedRealtime = SystemClock.elapsedRealtime();
						long requestSize = 0L;
						long responseSize = 0L;
						boolean uploadSuccess = false;
						int errorCode = 0;
						// A response reached by continue still tests the loop condition: success
						// has set attempt to retryCount and ends the loop, otherwise another post
						// is tried while attempts remain.
						do {
							attempt++;
							try {
								HttpResult result = HttpClient.request(SdkGlobals.context,
										"https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report", "POST", params);
								JSONObject json = SdkGlobals.parseJson((String) result.body);
								int ret = -4;
								try {
									ret = json.getInt("ret");
								} catch (JSONException ignored) {
								}
								// a zero "ret" or any non-empty body counts as delivered
								if (ret == 0 || !TextUtils.isEmpty((String) result.body)) {
									// Forcing attempt to retryCount is how a delivered report
									// stops the loop.
									attempt = retryCount;
									uploadSuccess = true;
								}
								requestSize = result.requestSize;
								responseSize = result.responseSize;
								continue;
							} catch (ConnectTimeoutException e) {
								elapsedRealtime = SystemClock.elapsedRealtime();
								errorCode = -7;
							} catch (SocketTimeoutException e) {
								elapsedRealtime = SystemClock.elapsedRealtime();
								errorCode = -8;
							} catch (JSONException e) {
								errorCode = -4;
							} catch (NetworkUnavailableException e) {
								items.clear();
								OpenSdkLog.info("openSDK_LOG.ReportManager", "doReportVia, NetworkUnavailableException.");
								return;
							} catch (HttpStatusException e) {
								// Takes the numeric status from the exception message as the error
								// code and stops retrying at once; an unparsable message leaves
								// the previous error code.
								try {
									errorCode = Integer.parseInt(e.getMessage().replace("http status code error:", ""));
								} catch (Exception ignored) {
								}
								break;
							} catch (IOException e) {
								errorCode = HttpClient.errorCodeOf(e);
							} catch (Exception e) {
								// An unexpected exception ends the loop after this attempt and
								// records -6.
								attempt = retryCount;
								errorCode = -6;
							}
							// Failed attempts zero the sizes, so the stat only carries sizes from
							// a response that was received.
							requestSize = 0L;
							responseSize = 0L;
						} while (attempt < retryCount);
						reportTask.reportStat("mapp_apptrace_sdk", elapsedRealtime, requestSize, responseSize, errorCode, null);
						// Delivered items clear the cached copy; undelivered items are stored
						// under the same cache key, and the in-memory list is emptied either way.
						if (uploadSuccess) {
							ReportManager.getInstance().deleteCache("report_via");
						} else {
							ReportManager.getInstance().saveCache("report_via", items);
						}
						items.clear();
						OpenSdkLog.info("openSDK_LOG.ReportManager", "-->doReportVia, uploadSuccess: " + uploadSuccess);
						return;
					}
				} catch (Exception e7) {
					OpenSdkLog.error("openSDK_LOG.ReportManager", "-->doReportVia, exception in serial executor.", e7);
				}
				return;
			}
			case 3: {
				DiscreteSeekBar discreteSeekBar = (DiscreteSeekBar) this.target;
				IndicatorDrawable indicatorDrawable = discreteSeekBar.a;
				// In the layout editor nothing is shown or scheduled.
				if (!discreteSeekBar.isInEditMode()) {
					// Queues the drawable's open step 100 ms ahead and marks it running; the kind
					// 11 job sets the open flag, redraws and clears running.
					indicatorDrawable.scheduleSelf(indicatorDrawable.openRunnable, SystemClock.uptimeMillis() + 100);
					indicatorDrawable.running = true;
					IndicatorState indicatorState = discreteSeekBar.x;
					Rect bounds = indicatorDrawable.getBounds();
					IndicatorPopup indicatorPopup = (IndicatorPopup) indicatorState.popup;
					// A popup already attached only replays its bubble opening animation instead
					// of adding a second window.
					if (indicatorState.showing) {
						indicatorPopup.bubble.animateOpen();
						return;
					}
					IBinder windowToken = discreteSeekBar.getWindowToken();
					// Without a window token the seek bar is not attached, so no popup window can
					// be added and the job ends.
					if (windowToken != null) {
						WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
						layoutParams.gravity = 8388659;
						layoutParams.width = -1;
						layoutParams.height = -1;
						layoutParams.format = -3;
						layoutParams.flags = (layoutParams.flags & -426521) | 33304;
						layoutParams.type = 1000;
						layoutParams.token = windowToken;
						layoutParams.softInputMode = 3;
						layoutParams.setTitle("DiscreteSeekBar Indicator:" + Integer.toHexString(indicatorState.hashCode()));
						layoutParams.gravity = 8388659;
						int bottom = bounds.bottom;
						DisplayMetrics displayMetrics = discreteSeekBar.getResources().getDisplayMetrics();
						Point screenSize = (Point) indicatorState.screenSize;
						screenSize.set(displayMetrics.widthPixels, displayMetrics.heightPixels);
						// The popup must be measured before its height is read for the window size
						// and position.
						indicatorPopup.measure(View.MeasureSpec.makeMeasureSpec(screenSize.x, 1073741824), View.MeasureSpec.makeMeasureSpec(screenSize.y, Integer.MIN_VALUE));
						IndicatorBubble indicatorBubble = indicatorPopup.bubble;
						int contentHeight = indicatorPopup.getMeasuredHeight();
						int paddingBottom = indicatorBubble.getPaddingBottom();
						int[] location = (int[]) indicatorState.location;
						discreteSeekBar.getLocationInWindow(location);
						layoutParams.x = 0;
						// Places the popup so its bottom edge sits at the seek bar's top plus the
						// drawable's bottom and the bubble's bottom padding; for a seek bar at
						// window y 500, content height 200, bounds bottom 60 and padding 10, y is
						// 370.
						layoutParams.y = (location[1] - contentHeight) + bottom + paddingBottom;
						layoutParams.width = screenSize.x;
						layoutParams.height = contentHeight;
						// The showing flag is set before the view is added, so a later run takes
						// the early branch above.
						indicatorState.showing = true;
						indicatorState.updatePosition(bounds.centerX());
						((WindowManager) indicatorState.windowManager).addView(indicatorPopup, layoutParams);
						indicatorBubble.animateOpen();
						return;
					}
					return;
				}
				return;
			}
			case 4: {
				OptionSelectionHolder optionSelectionHolder = (OptionSelectionHolder) this.target;
				// Walks the adapter's own list, so removals here change the displayed data
				// directly.
				ListIterator iterator = optionSelectionHolder.listener.activity.adapter.items.listIterator();
				while (iterator.hasNext()) {
					MessageItem messageItem = (MessageItem) iterator.next();
					if (messageItem.selected) {
						Q71DravaTo.getInstance(optionSelectionHolder.listener.activity).dao().delete(messageItem.entity);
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
				AppUtils.dismiss(optionSelectionHolder.dialog);
				MessageListCache messageListCache = MessageListCache.INSTANCE;
				messageListCache.update(optionSelectionHolder.listener.activity);
				optionSelectionHolder.listener.activity.reloadList();
				return;
			}
			case 5: {
				OptionSelectionHolder optionSelectionHolder2 = (OptionSelectionHolder) this.target;
				AppUtils.dismiss(optionSelectionHolder2.dialog);
				return;
			}
			case 6: {
				OptionFlagHolder optionFlagHolder = (OptionFlagHolder) this.target;
				AppUtils.dismiss(optionFlagHolder.dialog);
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
						Q71DravaTo.getInstance(optionFlagHolder2.listener.activity).dao().update(messageEntity);
						optionFlagHolder2.listener.activity.adapter.notifyItemChanged(previousIndex, "FLAG_NOTIFY_IV_NEW_CHANGED");
					}
				}
				AppUtils.dismiss(optionFlagHolder2.dialog);
				MessageListCache messageListCache2 = MessageListCache.INSTANCE;
				messageListCache2.update(optionFlagHolder2.listener.activity);
				optionFlagHolder2.listener.activity.reloadList();
				return;
			}
			case 8:
				try {
					NtpClient ntpClient = new NtpClient();
					// Gives the time query a 5000 ms timeout.
					ntpClient.timeout = 5000;
					long serverTime = NtpTimestamp.toMillis(ntpClient.requestTime(InetAddress.getByName("ntp.aliyun.com")).message.getTimestamp(40).value);
					DatagramSocket datagramSocket = ntpClient.socket;
					if (datagramSocket != null) {
						datagramSocket.close();
					}
					ntpClient.socket = null;
					ntpClient.connected = false;
					// Only a positive time reaches the listener; a failed lookup or request is
					// printed and the listener is not called.
					if (serverTime > 0) {
						((TimeListener) this.target).onTimeReceived(serverTime);
						return;
					}
					return;
				} catch (Exception e8) {
					e8.printStackTrace();
					return;
				}
			case 9: {
				long uptimeMillis = SystemClock.uptimeMillis();
				RevealDrawable revealDrawable = (RevealDrawable) this.target;
				Runnable runnable = revealDrawable.updater;
				// Elapsed time since start decides between another frame and the final value.
				long elapsed = uptimeMillis - revealDrawable.startTime;
				int duration = revealDrawable.duration;
				if (elapsed < duration) {
					float interpolation = revealDrawable.interpolator.getInterpolation((float) elapsed / duration);
					// Reschedules itself about 16 ms later, so the drawable keeps animating until
					// elapsed reaches duration.
					revealDrawable.scheduleSelf(runnable, uptimeMillis + 16L);
					float from = revealDrawable.fromValue;
					// Moves currentValue from fromValue toward 0 when closing and 1 when opening,
					// by the interpolated fraction of the duration.
					revealDrawable.currentValue = AnimUtil.interpolate(revealDrawable.closing ? 0.0F : 1.0F, from, interpolation, from);
					revealDrawable.invalidateSelf();
				} else {
					// On the last frame the updater is removed, running is cleared and the value
					// is set at full progress, so a late frame always ends exactly on the end
					// value.
					revealDrawable.unscheduleSelf(runnable);
					revealDrawable.running = false;
					float from = revealDrawable.fromValue;
					revealDrawable.currentValue = AnimUtil.interpolate(!revealDrawable.closing ? 1.0F : 0.0F, from, 1.0F, from);
					revealDrawable.invalidateSelf();
				}
				return;
			}
			case 10: {
				long uptimeMillis2 = SystemClock.uptimeMillis();
				FadeDrawable fadeDrawable = (FadeDrawable) this.target;
				Runnable runnable2 = fadeDrawable.updater;
				long elapsed = uptimeMillis2 - fadeDrawable.startTime;
				int duration = fadeDrawable.duration;
				if (elapsed < duration) {
					float interpolation = fadeDrawable.interpolator.getInterpolation((float) elapsed / duration);
					// Same 16 ms frame loop as the kind 9 job, with progress applied through the
					// drawable's own helper.
					fadeDrawable.scheduleSelf(runnable2, uptimeMillis2 + 16);
					FadeDrawable.applyProgress(fadeDrawable, interpolation);
				} else {
					fadeDrawable.unscheduleSelf(runnable2);
					fadeDrawable.running = false;
					FadeDrawable.applyProgress(fadeDrawable, 1.0F);
					// Only at the end is the bubble told whether the opening or the closing
					// finished; a null listener skips that call.
					IndicatorBubble indicatorBubble2 = fadeDrawable.listener;
					if (indicatorBubble2 != null) {
						if (fadeDrawable.closing) {
							indicatorBubble2.onClosingComplete();
						} else {
							indicatorBubble2.onOpeningComplete();
						}
					}
				}
				return;
			}
			case 11: {
				IndicatorDrawable indicatorDrawable2 = (IndicatorDrawable) this.target;
				indicatorDrawable2.open = true;
				indicatorDrawable2.invalidateSelf();
				indicatorDrawable2.running = false;
				return;
			}
			case 12:
				((Activity) this.target).finish();
				return;
			case 13:
				((ActivityHolder) this.target).activity.finish();
				return;
			case 14:
				// notify() must be called while holding the lock's monitor, or it throws
				// IllegalMonitorStateException.
				synchronized (((ImagePipeline) this.target).lock) {
					((ImagePipeline) this.target).lock.release();
					((ImagePipeline) this.target).lock.notify();
				}
				return;
			case 15:
				// As a GLES call it has to run on the thread that owns the GL context; resetting
				// the id to -1 afterwards marks the texture as gone.
				GLES20.glDeleteTextures(1, new int[]{((TextureHolder) this.target).textureId}, 0);
				((TextureHolder) this.target).textureId = -1;
				return;
			case 16:
				((Presenter) this.target).reload();
				return;
			case 17:
				try {
					// Failures in the event's work are logged instead of thrown to the posting
					// thread.
					ResultEvent.execute((ResultEvent) this.target);
				} catch (Exception e12) {
					CommonUtils.logError(e12);
				}
				return;
			case 18: {
				ActionHolder actionHolder = (ActionHolder) this.target;
				AppUtils.dismiss(actionHolder.dialog);
				return;
			}
			case 19: {
				ResultRequest request = (ResultRequest) this.target;
				AppUtils.handleResult(request.host, request.key);
				return;
			}
			case 20:
				((VipBaseActivity) ((QQLoginHelper) this.target).delegate).getRefreshSubject().onNext(Boolean.TRUE);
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
					VipRewardDialogBinding binding = (VipRewardDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(vIPAty), R.layout.alertdialog___vip_aty___jlhy, null, false);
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
					HeaderBinding header = binding.header;
					int level = 2;
					// Maps the mode ordinal to a progress level: ordinals 1 to 5 give the same
					// number, any other gives 0.
					switch (CanvasSizeMode.ordinalOf(vIPAty.mode)) {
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
					if (!vIPAty.canClaimToday()) {
						str4 = "明日可获得：";
					} else {
						str4 = "今日可获得：";
					}
					binding.tvLabel.setText(str4);
					int rewardMinutes = VipTimeUtil.getRewardMinutes(vIPAty);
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
				ToastUtil.show(vIPAty, "加载中");
				return;
			}
			case 22: {
				SmsCodeTask smsCodeTask = (SmsCodeTask) this.target;
				VipBaseActivity vIPAty2 = (VIPAty) smsCodeTask.activity;
				if (vIPAty2.isLoaded()) {
					// A reward already claimed today shows a toast and plays nothing.
					if (vIPAty2.canClaimToday()) {
						AppCallbackHandler appCallbackHandler2 = (AppCallbackHandler) smsCodeTask.callback;
						AlertDialog alertDialog = (AlertDialog) smsCodeTask.dialog;
						// The handler's target is the kind 21 runner built in the reward dialog,
						// whose own target is the VipHolder.
						VipHolder vipHolder = (VipHolder) ((TaskRunner) appCallbackHandler2.target).target;
						VipBaseActivity owner = vipHolder.activity;
						ResultEvent resultEvent = new ResultEvent(8, appCallbackHandler2, alertDialog, false);
						List adList = owner.adList;
						// Plays the main ad list when it has entries, otherwise the fallback list,
						// and only shows a toast when both are null or empty.
						if (adList != null && !adList.isEmpty()) {
							owner.playAds(owner.adList, resultEvent);
						} else {
							List fallbackAdList = owner.fallbackAdList;
							if (fallbackAdList != null && !fallbackAdList.isEmpty()) {
								owner.playAds(owner.fallbackAdList, resultEvent);
							} else {
								ToastUtil.show(vipHolder.activity, "暂无今日推广内容，请稍后再试");
							}
						}
						return;
					}
					ToastUtil.show(vIPAty2, "今日免费会员已领取");
					return;
				}
				ToastUtil.show(vIPAty2, "加载中");
				return;
			}
			case 23: {
				// Clicks the layout's end icon, then jumps its drawables to the current state so
				// no press animation is left.
				View endIcon = ((TextInputLayout) this.target).c_3.g;
				endIcon.performClick();
				endIcon.jumpDrawablesToCurrentState();
				return;
			}
			case 24: {
				DismissAction dismissAction = (DismissAction) this.target;
				NoticeDialogManager noticeDialogManager = (NoticeDialogManager) dismissAction.manager;
				// Takes the first pending notice, removes it from the pending set and shows it;
				// with none pending the job does nothing.
				Object first = noticeDialogManager.getPendingNotices().first();
				if (first != null) {
					noticeDialogManager.getPendingNotices().remove(first);
					noticeDialogManager.showNotice(dismissAction.host, first);
					return;
				}
				return;
			}
			case 25:
				// The target is the logger that the kind 26 job built with this runner type; its
				// runner's target is the update listener, whose manager owns the dialog to
				// dismiss.
				AppUtils.dismiss(((NoticeDialogManager) ((ResetClickListener) ((TaskRunner) ((OpenSdkLog) this.target).target).target).manager).dialog);
				return;
			case 26: {
				ResetClickListener resetClickListener = (ResetClickListener) this.target;
				UpdateDialogBinding binding = (UpdateDialogBinding) resetClickListener.binding;
				try {
					// Shows the downloading status, hides the action buttons and fades in the
					// progress bar before starting the download.
					binding.tvStatus.setText("正在下载...");
					binding.btnActions.setVisibility(View.INVISIBLE);
					ViewAnimUtil.animateIn(binding.progressBar, 150);
					// The download callback wraps this runner, which the kind 25 job walks back to
					// dismiss the dialog.
					ActivityUtils.download((Q71MainAty) resetClickListener.mainActivity, ((DataPair) resetClickListener.notice).second.downloadUrl, new OpenSdkLog(4, this));
					return;
				} catch (Exception e13) {
					e13.printStackTrace();
					AppUtils.dismiss(((NoticeDialogManager) resetClickListener.manager).dialog);
					return;
				}
			}
			case 27:
				AppUtils.dismiss(((CallbackTask) this.target).owner.dialog);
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
					fileWriter.write(toJson);
					fileWriter.flush();
					fileWriter.close();
				} catch (Exception e14) {
					e14.printStackTrace();
				}
				AppUtils.dismiss(((NoticeDialogManager) actionHandler.owner).dialog);
				return;
			}
			default: {
				int total = OaidStore.oaidQueryCount + OaidStore.oaidSuccessCount + OaidStore.oaidFailCount + OaidStore.oaidEmptyCount + OaidStore.vaidQueryCount + OaidStore.vaidSuccessCount + OaidStore.vaidFailCount + OaidStore.vaidEmptyCount + OaidStore.aaidQueryCount + OaidStore.aaidSuccessCount + OaidStore.aaidFailCount + OaidStore.aaidEmptyCount;
				// Sends nothing unless at least one of the twelve counters is non-zero.
				if (total > 0) {
					ContentValues contentValues = new ContentValues();
					// Each identifier type gets one stat string built from its query, success,
					// fail and empty counts, all in one row.
					contentValues.put("oaid", OaidStore.formatStats((OaidStore) this.target, OaidStore.oaidQueryCount, OaidStore.oaidSuccessCount, OaidStore.oaidFailCount, OaidStore.oaidEmptyCount));
					contentValues.put("vaid", OaidStore.formatStats((OaidStore) this.target, OaidStore.vaidQueryCount, OaidStore.vaidSuccessCount, OaidStore.vaidFailCount, OaidStore.vaidEmptyCount));
					contentValues.put("aaid", OaidStore.formatStats((OaidStore) this.target, OaidStore.aaidQueryCount, OaidStore.aaidSuccessCount, OaidStore.aaidFailCount, OaidStore.aaidEmptyCount));
					ContentValues[] valuesArray = {contentValues};
					SdkBridge bridge = OaidStore.bridge;
					Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
					if (uri != null) {
						try {
							// A failed bulk insert is only logged.
							Log.d("VMS_SDK_DB", "insert:" + ((Context) bridge.context).getContentResolver().bulkInsert(uri, valuesArray));
						} catch (Exception e) {
							Log.e("VMS_SDK_DB", "return insert is error");
						}
					}
					// All counters are reset after the insert attempt, even if it failed, so
					// counts are never sent twice.
					OaidStore.oaidQueryCount = 0;
					OaidStore.oaidSuccessCount = 0;
					OaidStore.oaidFailCount = 0;
					OaidStore.oaidEmptyCount = 0;
					OaidStore.vaidQueryCount = 0;
					OaidStore.vaidSuccessCount = 0;
					OaidStore.vaidFailCount = 0;
					OaidStore.vaidEmptyCount = 0;
					OaidStore.aaidQueryCount = 0;
					OaidStore.aaidSuccessCount = 0;
					OaidStore.aaidFailCount = 0;
					OaidStore.aaidEmptyCount = 0;
					return;
				}
				return;
			}
		}
	}
}
