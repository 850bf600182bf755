/*
 * Holds process-wide state shared by the app screens: the current activity, held weakly, and the
 * current login platform code. It also builds the privacy consent dialog. showToast works only
 * after updateActivity has been given an activity that is still alive. showPrivacyDialog inflates
 * a layout and fills its message view with text in which the four bracketed document titles are
 * yellow links that open a browser. It then passes the non-cancelable dialog to
 * DialogUtils.showSelf. Agreeing runs the caller's command, and refusing finishes the activity and
 * ends the process.
 */
package com.selvoRa.warofempire.ysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tmgp.warofempire.R;
import com.tencent.ysdk.framework.common.ePlatform;

import java.lang.ref.WeakReference;

/**
 * 工具类
 */
@SuppressWarnings("all")
public class AppUtils {

    /**
     * Held weakly so this static field does not keep a destroyed activity alive; getCurActivity
     * returns null before the first updateActivity call or once the activity has been collected.
     */
    private static WeakReference<Activity> sActivityRef;
    /**
     * Holds the platform's None value until updateLoginPlatform stores the platform the user
     * logged in with.
     */
    private static int sCurPlatform = ePlatform.None.val();

    public static void updateActivity(Activity activity) {
        sActivityRef = new WeakReference<>(activity);
    }

    public static Activity getCurActivity() {
        return sActivityRef == null ? null : sActivityRef.get();
    }

    public static int getCurLoginPlatform() {
        return sCurPlatform;
    }

    public static void updateLoginPlatform(int curPlatform) {
        sCurPlatform = curPlatform;
    }

    /**
     * A toast must be created on the UI thread, so it is posted through runOnUiThread; with no
     * live activity the message is dropped without any error.
     */
    public static void showToast(final String msg) {
        final Activity act = getCurActivity();
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 用默认浏览器打开url
     *
     * @param activity 上下文
     * @param url      链接地址
     */
    private static void openUrl(Activity activity, String url) {
        // startActivity throws ActivityNotFoundException if no installed app can view this URI.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }


    /**
     * TextView内容设置
     *
     * @param activity 上下文
     */
    private static SpannableString msgSetting(final Activity activity) {

        // 获取提示内容
        StringBuilder sb = new StringBuilder()
                .append("为了方便开发者了解YSDK、保障开发者合法权益，请您在使用本demo前，仔细阅读")
                .append("《YSDK接入使用说明文档》")
                .append("《YSDK接入文档（代码示例）》")
                .append("《YSDK隐私保护声明》").append("和")
                .append("《YSDK已收集个人信息清单》")
                .append("，并按前述文档要求接入YSDK。如您同意以上的内容请点击“同意”，开始使用我们的产品和服务！");
        // Spans go on this copy of the text, while the StringBuilder is used only to find bracket
        // positions, which are identical in both.
        SpannableString spanableInfo = new SpannableString(sb.toString());

        int start;
        int end;
        // 添加"YSDK接入使用说明文档"对应的超链接（不含书名号）
        start = sb.indexOf("《") + 1;
        // The span covers only the title between the brackets: if 《 is at index 40, start is 41,
        // and end, the index of 》, is exclusive, so neither bracket is coloured or clickable.
        end = sb.indexOf("》");
        spanableInfo.setSpan(new NoUnderlineYellowClickableSpan() {
            @Override
            public void onClick(View v) {
                openUrl(activity, "http://wikinew.open.qq.com/#/iwiki/847226339");
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加"YSDK接入文档（代码示例）"对应的超链接
        start = sb.indexOf("《", end) + 1;
        // Searching from the previous end skips the pair already linked, so each of the four
        // blocks picks up the next title in order.
        end = sb.indexOf("》", start);
        spanableInfo.setSpan(new NoUnderlineYellowClickableSpan() {
            @Override
            public void onClick(View v) {
                openUrl(activity, "http://wikinew.open.qq.com/#/iwiki/847244106");
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加"YSDK隐私保护声明"对应的超链接
        start = sb.indexOf("《", end) + 1;
        end = sb.indexOf("》", start);
        spanableInfo.setSpan(new NoUnderlineYellowClickableSpan() {
            @Override
            public void onClick(View v) {
                openUrl(activity, "http://wikinew.open.qq.com/#/iwiki/1314826296");
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加"YSDK已收集个人信息清单"对应的超链接
        start = sb.indexOf("《", end) + 1;
        end = sb.indexOf("》", start);
        spanableInfo.setSpan(new NoUnderlineYellowClickableSpan() {
            @Override
            public void onClick(View v) {
                openUrl(activity, "http://wikinew.open.qq.com/index.html#/iwiki/1308385591");
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }


    /**
     * 展示隐私协议对话框。
     * 当用户点击同意后，执行command；否则，直接退出应用。
     *
     * @param activity 上下文
     * @param command  同意后执行的任务
     */
    public static void showPrivacyDialog(final Activity activity, final Runnable command) {
        // 自定义对话框
        View layout = LayoutInflater.from(activity).inflate(R.layout.showprivacy_dialog, null);
        layout.setBackgroundColor(Color.BLACK);
        TextView dialog_msg = layout.findViewById(R.id.dialog_msg);
        dialog_msg.setText(msgSetting(activity));
        // Without LinkMovementMethod the TextView would draw the coloured spans but ignore taps on
        // them.
        dialog_msg.setMovementMethod(LinkMovementMethod.getInstance());
        // 构建对话框
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("用户隐私协议说明")
                .setView(layout)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs on the main thread when the button is pressed; the alert dialog
                        // dismisses itself after this listener returns.
                        command.run();
                    }
                }).setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        // Finishing the activity alone would leave the process running; exit(0)
                        // ends it so the app does not continue without consent.
                        System.exit(0);
                    }
                }).create();
        // The back key and taps outside the dialog cannot close it, so the user has to pick one of
        // the two buttons.
        alertDialog.setCancelable(false);
        // Required, because DialogUtils.showSelf reads the owner activity and refuses to show a
        // dialog that has none.
        alertDialog.setOwnerActivity(activity);

        // 显示对话框
        DialogUtils.showSelf(alertDialog);
    }
}
