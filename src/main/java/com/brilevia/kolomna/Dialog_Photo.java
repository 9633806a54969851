/*
 * Shows a single photo, loaded with Picasso from the link saved in the fragment arguments, in a
 * non-cancelable dialog that only its close button dismisses.
 */
package com.brilevia.kolomna;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.squareup.picasso.Picasso;

import java.util.Objects;

public class Dialog_Photo extends AppCompatDialogFragment {

    ImageView btn_close;
    ImageFilterView photo;

    LayoutInflater inflater;

    public String photo_link;

    public Dialog_Photo() {
    }

    public Dialog_Photo(String cur_photo) {
        this.photo_link = cur_photo;
        Bundle args = new Bundle();
        args.putString("photo_link", cur_photo);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        setCancelable(false);
        // Read from the arguments, since a recreated fragment comes through the no-argument
        // constructor and only its arguments remain.
        photo_link = requireArguments().getString("photo_link");
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_photo, null);
        photo = view.findViewById(R.id.photo);
        btn_close = view.findViewById(R.id.btn_close);

        // Picasso loads the image in the background and sets it on the view when ready, so the
        // dialog can appear before the photo does.
        Picasso.get().load(photo_link).into(photo);

        btn_close.setOnClickListener(v->dismiss());

        AlertDialog dialog = builder.setView(view).create();
        // Transparent window background so the layout's own shape shows instead of the theme's
        // panel.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        return dialog;
    }
}
