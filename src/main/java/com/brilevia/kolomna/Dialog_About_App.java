/*
 * Builds a non-cancelable About dialog whose buttons hand off to other apps. Two buttons open the
 * store link, one opens the policy link, one opens a mail chooser and one opens a plain-text share
 * chooser. The link and mail buttons store their Intent in the shared intent field and then call
 * go_to_intent. go_to_intent starts it, shows a black Snackbar with white text on the host
 * activity's content view when no app can handle it, and closes the dialog either way. Sharing
 * starts its own chooser and leaves the dialog open.
 */
package com.brilevia.kolomna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public class Dialog_About_App extends AppCompatDialogFragment {

	LayoutInflater inflater;
	/**
	 * Each click handler sets this just before go_to_intent reads it, so it only ever holds the
	 * Intent of the latest button.
	 */
	Intent intent;

	ImageView btn_close;

	FrameLayout btn_refresh, btn_rate, btn_share, btn_feedback, btn_policy;
    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
		// Back presses and outside taps do not close the dialog; only btn_close, or a button that
		// goes through go_to_intent, does.
		setCancelable(false);
		if (getActivity() != null) {
			inflater = getActivity().getLayoutInflater();
		}

		View view = inflater.inflate(R.layout.dialog_about_app, null);

		btn_refresh = view.findViewById(R.id.btn_refresh);
		btn_rate = view.findViewById(R.id.btn_rate);
		btn_share = view.findViewById(R.id.btn_share);
		btn_feedback = view.findViewById(R.id.btn_feedback);
		btn_policy = view.findViewById(R.id.btn_policy);
		btn_close = view.findViewById(R.id.btn_close);
		
		// The share text is the Best_app string with the store link on a second line, built once
		// each time the dialog is created.
		String text_share = getString(R.string.Best_app) + "\n" + getString(R.string.play_market_www);

		btn_refresh.setOnClickListener(v -> {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_market_www)));
			go_to_intent();
		});
		btn_rate.setOnClickListener(v -> {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_market_www)));
			go_to_intent();
		});
		btn_policy.setOnClickListener(v -> {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.police_www)));
			go_to_intent();
		});
		btn_share.setOnClickListener(v -> {

			// Disabling the button for 500 ms on the main looper drops repeated taps, so at most
			// one chooser opens per half-second.
			btn_share.setEnabled(false);
			new Handler(Looper.getMainLooper()).postDelayed(() -> btn_share.setEnabled(true),
					500);

			Intent smsIntent = new Intent(Intent.ACTION_SEND);

			smsIntent.setType("text/plain");
			smsIntent.putExtra(Intent.EXTRA_TEXT, text_share);

			try {
				startActivity(Intent.createChooser(smsIntent, getString(R.string.Share_app_via)));
			} catch (ActivityNotFoundException ex) {

				// Unlike go_to_intent, a failed share shows the Snackbar but leaves the dialog
				// open.
				if (getActivity() != null) {
					Snackbar mySnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
							getString(R.string.no_suitable_apps),
							Snackbar.LENGTH_SHORT);
					mySnackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black));
					mySnackbar.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
					mySnackbar.show();
				}
			}
		});
		btn_feedback.setOnClickListener(v -> {
			String uriText =
					"mailto:" + Uri.encode(getString(R.string.kolomna_email)) +
							"?subject=" + Uri.encode("");

			intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(uriText));
			// Wrapping the mailto Intent in a chooser lets the user pick the mail app on each tap.
			intent = Intent.createChooser(intent, getString(R.string.Feedback_text));
			go_to_intent();
		});
		btn_close.setOnClickListener(v-> dismiss());

		AlertDialog dialog = builder.setView(view).create();
		
		// requireNonNull throws if the dialog has no window; the transparent background lets the
		// layout's own shape show instead of the theme's frame.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.show();
		return dialog;
	}

	/**
	 * Starts whatever the intent field holds, so callers must assign it first. An
	 * ActivityNotFoundException becomes a Snackbar, shown only while an activity is attached, and
	 * the dialog is dismissed whether or not the launch succeeded.
	 */
	public void go_to_intent() {
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {

			if (getActivity() != null) {
				Snackbar mySnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
						getString(R.string.no_suitable_apps),
						Snackbar.LENGTH_SHORT);
				mySnackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black));
				mySnackbar.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
				mySnackbar.show();
			}
		}
		dismiss();
	}
}
