/*
 * Shows the privacy dialog over a GameActivity and checks it from outside. The link titles are
 * read back from the ClickableSpans in the dialog_msg text, in the order getSpans returns them.
 * The first link must start an ACTION_VIEW activity, and the positive button must run the command
 * passed in. The boolean array lets the lambda record the call, because a lambda can capture only
 * effectively final locals.
 */
package com.selvoRa.warofempire.ysdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvoRa.warofempire.GameActivity;
import com.tencent.tmgp.warofempire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest
{
	@Test
	public void thePrivacyDialogLinksItsTitlesAndAgreeRunsTheCommand()
	{
		Activity activity = Robolectric.buildActivity( GameActivity.class ).setup().get();
		boolean[] agreed = { false };
		AppUtils.showPrivacyDialog( activity, () -> agreed[0] = true );
		// Runs posted main-looper work so the dialog is showing before it is read.
		idle();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue( dialog.isShowing() );
		TextView message = dialog.findViewById( R.id.dialog_msg );
		Spanned text = (Spanned) message.getText();
		ClickableSpan[] links = text.getSpans( 0, text.length(), ClickableSpan.class );
		String[] titles = new String[links.length];
		for( int i = 0; i < links.length; i++ )
		{
			titles[i] = text.subSequence( text.getSpanStart(links[i]), text.getSpanEnd(links[i]) ).toString();
		}
		assertArrayEquals( new String[] { "YSDK接入使用说明文档", "YSDK接入文档（代码示例）", "YSDK隐私保护声明", "YSDK已收集个人信息清单" }, titles );
		links[0].onClick( message );
		// Robolectric records the started intent rather than opening anything, and only its action
		// is checked.
		assertEquals( Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction() );

		dialog.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
		idle();
		assertTrue( agreed[0] );
	}

	private static void idle()
	{
		shadowOf( Looper.getMainLooper() ).idle();
	}
}
