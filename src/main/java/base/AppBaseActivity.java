/*
 * The account cancellation screen (ZxyhzhForImAty): shows the cancellation notes of the layout;
 * the cancel button asks for a confirmation and then sends the cancellation request
 * (CommonUtils.logout). The reply comes back to handler: 1001 when the account was cancelled (the
 * signed-in state is cleared and the screen closes), 1002 when it failed.
 */
package base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ads.AdInitializer;
import app.auth.QQLoginHelper;
import app.binding.ZxyhzhAtyBinding;
import app.dialog.DialogHelper;
import app.net.util.CommonUtils;
import app.ui.AppGlobals;

import com.q71.q71lib.R;

public class AppBaseActivity extends AppCompatActivity {
    public ZxyhzhAtyBinding binding;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {
                    AppGlobals.clearCachedSettings();
                    AdInitializer initializer = AdInitializer.getInstance(null);
                    initializer.loaded = false;
                    initializer.ready = false;
                    initializer.timestamp = 0L;
                    DialogHelper.showToast(AppBaseActivity.this, "账号已注销");
                    setResult(RESULT_OK);
                    finish();
                    break;
                }
                case 1002:
                    DialogHelper.show(AppBaseActivity.this, "注销失败，请稍后再试");
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.aty___zxyhzh_aty);
        binding.llReturn.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("注销后账号数据将被清除且无法恢复，确定注销？")
                .setPositiveButton("确定", (d, w) -> CommonUtils.logout(this, new QQLoginHelper(this)))
                .setNegativeButton("取消", null)
                .show());
    }
}
