/*
 * Shows a fixed layout in a non-cancelable dialog that closes through its btn_close button. The
 * guide number given to the constructor is stored in the arguments Bundle and read back into the
 * guide field each time the dialog is built.
 */
package com.brilevia.kolomna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Objects;

public class Dialog_Guide extends AppCompatDialogFragment {

    ImageView btn_close;
    public int guide;
    LayoutInflater inflater;

    public Dialog_Guide() {
    }

    /**
     * Keeping the value in the arguments Bundle lets it survive recreation, which goes through the
     * empty constructor.
     */
    public Dialog_Guide(int cur_guide) {
        guide = cur_guide;
        Bundle args = new Bundle();
        args.putInt("guide", cur_guide);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
        setCancelable(false);
        // Throws IllegalStateException if the dialog was created without arguments.
        guide = requireArguments().getInt("guide");
        if (getActivity()!=null){
            inflater = getActivity().getLayoutInflater();
        }
        final View view = inflater.inflate(R.layout.dialog_guide, null);
        btn_close = view.findViewById(R.id.btn_close);

        btn_close.setOnClickListener(view15 -> {
            dismiss();
        });

        AlertDialog dialog = builder.setView(view).create();
        // Clears the window background so only the layout's own drawing is visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}
