/*
 * Shows a dialog that cannot be cancelled and that offers to open a link passed in at
 * construction. Confirming hands the link to whatever app handles a view intent, and the other two
 * controls just close the dialog. The link is stored in the fragment's arguments bundle, so a
 * fragment the framework recreates through the empty constructor can still read it in
 * onCreateDialog. If no app can open the link, a short black snackbar on the activity's content
 * view says so, and the dialog closes in every case.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public class Dialog_Prayer_Schedule extends AppCompatDialogFragment {

    LayoutInflater inflater;
    ImageView btn_close;
    FrameLayout frame_ok, frame_no;

    String link;

    /**
     * The fragment framework calls this empty constructor when it recreates the dialog, and the
     * link then comes only from the restored arguments.
     */
    public Dialog_Prayer_Schedule() {
    }

    /**
     * The link goes into both the field and the arguments under the key "link", and onCreateDialog
     * overwrites the field from the arguments.
     */
    public Dialog_Prayer_Schedule(String cur_link) {
        this.link = cur_link;
        Bundle args = new Bundle();
        args.putString("link", cur_link);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        // Back presses and touches outside do not close the dialog, so it closes only through the
        // three controls wired below.
        setCancelable(false);
        link = requireArguments().getString("link");

        // Здесь присваиваем layout нашему диалогу
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }
        View view = inflater.inflate(R.layout.dialog_prayer_schedule, null);

        frame_no = view.findViewById(R.id.frame_no);
        frame_ok = view.findViewById(R.id.frame_ok);
        btn_close = view.findViewById(R.id.btn_close);


            frame_ok.setOnClickListener(v -> {

                try {
                    // Uri.parse accepts any string, so a link that no installed app can handle
                    // shows up as the ActivityNotFoundException caught below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    // The snackbar needs the activity's content view, so nothing is reported when
                    // the fragment is no longer attached.
                    if (getActivity() != null) {
                        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.no_suitable_apps), Snackbar.LENGTH_SHORT);
                        snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.black)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white)).show();
                    }
                }

                // This runs after both a successful launch and a failed one, so the dialog never
                // stays open after a confirm.
                dismiss();
            });



            frame_no.setOnClickListener(v -> dismiss());

            btn_close.setOnClickListener(v -> dismiss());

            // Готовим диалоговое окно к отображению
            AlertDialog dialog = builder.setView(view).create();

            // A transparent background, so only the layout's own background shows;
            // throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();


        return dialog;
    }
}
