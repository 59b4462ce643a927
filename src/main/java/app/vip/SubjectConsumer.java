/*
 * Applies the VIP screen's state streams to its views; kind names the stream:
 *  - 0, visible (Boolean): the free-VIP section shows once the trusted time is known, with the
 *    streak level on its rating bar;
 *  - 1 and 2, user events (TimedValue of UserEventType): RESETUSER signs the user out of this
 *    screen, the UPDATEVIEW... events redraw the user card;
 *  - 3, card info (Boolean): redraws the user card;
 *  - 4, loading (Boolean): true ends a loading (the loading layer hides); false is the start
 *    value and changes nothing.
 */
package app.vip;

import android.view.View;

import app.ads.AdInitializer;
import app.binding.VipActivityBindingBase;
import app.binding.VipUserCardBinding;
import app.main.TimedValue;
import app.ui.AppGlobals;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mode.CanvasSizeMode;
import progress.ProgressUtil;

public final class SubjectConsumer implements Consumer<Object> {
    public final VipBaseActivity activity;
    public final int kind;

    public SubjectConsumer(VipBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        VipActivityBindingBase binding = activity.getBinding();
        switch (kind) {
            case 0: {
                boolean visible = Boolean.TRUE.equals(value);
                binding.includeJlhy.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
                if (visible) {
                    activity.updateLevel();
                    ProgressUtil.setLevel(binding.includeJlhy.ratingBarBinding, CanvasSizeMode.ordinal(activity.level));
                }
                return;
            }
            case 1:
            case 2: {
                Object event = value instanceof TimedValue ? ((TimedValue) value).value : null;
                if (event == UserEventType.RESETUSER) {
                    AppGlobals.clearCachedSettings();
                    AdInitializer initializer = AdInitializer.getInstance(null);
                    initializer.loaded = false;
                    initializer.ready = false;
                    initializer.timestamp = 0L;
                }
                if (event != null) {
                    updateUserCard(binding.includeUserCard);
                }
                return;
            }
            case 3:
                updateUserCard(binding.includeUserCard);
                return;
            default:
                if (Boolean.TRUE.equals(value)) {
                    binding.includeProgressBar.getRoot().setVisibility(View.GONE);
                }
        }
    }

    /** Name and VIP state of the signed-in user, or the sign-in hint. */
    private void updateUserCard(VipUserCardBinding card) {
        AdInitializer initializer = AdInitializer.getInstance(null);
        if (!initializer.loaded) {
            card.nameText.setText("请登录");
            card.expireText.setText("登录后可开通会员");
            card.badge.setVisibility(View.GONE);
            return;
        }
        card.nameText.setText("用户");
        if (initializer.ready) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(initializer.timestamp));
            card.expireText.setText("会员有效期至 " + date);
            card.badge.setVisibility(View.VISIBLE);
        } else {
            card.expireText.setText("尚未开通会员");
            card.badge.setVisibility(View.GONE);
        }
    }
}
