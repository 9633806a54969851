/*
 * Builds the contacts screen; all of the work happens once in onCreateView. It binds the views and
 * sets the version label. Every tappable view gets a listener that builds a dialog and shows it
 * through the parent fragment manager under the tag "dialog". The three names and photos open
 * Dialog_Guide with indexes 1 to 3. Each contact card, and the register button, opens
 * Dialog_Contact with three string arguments. The last two buttons open Dialog_Full_Description
 * and Dialog_About_App. No state is kept between clicks.
 */
package com.brilevia.kolomna;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;

public class Fragment_Contacts extends Fragment {
    CardView phone, email, address, telegram, vk, site, whatsapp, youtube;
    TextView name1, name2, name3, text_version;
    ImageFilterView photo1, photo2, photo3;
    FrameLayout btn_full_desc_about_us, btn_register, btn_about_app;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);

        name1 = rootView.findViewById(R.id.name1);
        name2 = rootView.findViewById(R.id.name2);
        name3 = rootView.findViewById(R.id.name3);
        photo1 = rootView.findViewById(R.id.photo1);
        photo2 = rootView.findViewById(R.id.photo2);
        photo3 = rootView.findViewById(R.id.photo3);
        phone = rootView.findViewById(R.id.phone);
        email = rootView.findViewById(R.id.email);
        address = rootView.findViewById(R.id.address);
        whatsapp = rootView.findViewById(R.id.whatsapp);
        telegram = rootView.findViewById(R.id.telegram);
        vk = rootView.findViewById(R.id.vk);
        site = rootView.findViewById(R.id.site);
        youtube = rootView.findViewById(R.id.youtube);

        btn_full_desc_about_us = rootView.findViewById(R.id.btn_full_desc_about_us);
        text_version = rootView.findViewById(R.id.text_version);
        btn_register = rootView.findViewById(R.id.btn_register);
        btn_about_app = rootView.findViewById(R.id.btn_about_app);

        // The label is the localized Version string followed by a fixed " 1.0".
        String version = getString(R.string.Version) + " 1.0";

        text_version.setText(version);

        // A person's name and photo pass the same index. For example, name1 and photo1 both open
        // Dialog_Guide(1), so tapping either shows the same dialog.
        name1.setOnClickListener(v -> {
            Dialog_Guide dialog_guide = new Dialog_Guide(1);
            // Every dialog on this screen uses the same tag, "dialog". The tag does not stop a
            // second dialog from opening over the first.
            dialog_guide.show(getParentFragmentManager(), "dialog");
        });

        name2.setOnClickListener(v -> {
            Dialog_Guide dialog_guide = new Dialog_Guide(2);
            dialog_guide.show(getParentFragmentManager(), "dialog");
        });

        name3.setOnClickListener(v -> {
            Dialog_Guide dialog_guide = new Dialog_Guide(3);
            dialog_guide.show(getParentFragmentManager(), "dialog");
        });

        photo1.setOnClickListener(v -> {
            Dialog_Guide dialog_guide = new Dialog_Guide(1);
            dialog_guide.show(getParentFragmentManager(), "dialog");
        });

        photo2.setOnClickListener(v -> {
            Dialog_Guide dialog_guide = new Dialog_Guide(2);
            dialog_guide.show(getParentFragmentManager(), "dialog");
        });

        photo3.setOnClickListener(v -> {
            Dialog_Guide dialog_guide = new Dialog_Guide(3);
            dialog_guide.show(getParentFragmentManager(), "dialog");
        });

        phone.setOnClickListener(v -> {
            // Each Dialog_Contact call passes three strings. The first is a text such as by_phone.
            // The second is, for most entries, a resource ending in _link. The third is a label
            // resource such as phone.
            Dialog_Contact dialog_contact = new Dialog_Contact(getString(R.string.by_phone), getString(R.string.kolomna_phone_link), getString(R.string.phone));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        btn_register.setOnClickListener(v -> {
            // Register uses the same link as the phone card but a different first string and
            // label. Both cards therefore lead to the same link.
            Dialog_Contact dialog_contact = new Dialog_Contact(getString(R.string.kolomna_phone), getString(R.string.kolomna_phone_link), getString(R.string.register));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        email.setOnClickListener(v -> {
            // Email has no separate _link resource, so kolomna_email is passed as both the first
            // and the second argument.
            Dialog_Contact dialog_contact = new Dialog_Contact(getString(R.string.kolomna_email), getString(R.string.kolomna_email), getString(R.string.email));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        site.setOnClickListener(v -> {
            Dialog_Contact dialog_contact = new Dialog_Contact(getString(R.string.kolomna_site), getString(R.string.kolomna_site_link), getString(R.string.site));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        whatsapp.setOnClickListener(v -> {
            Dialog_Contact dialog_contact = new Dialog_Contact(getString(R.string.kolomna_whatapp), getString(R.string.kolomna_whatapp_link), getString(R.string.whatsapp));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        youtube.setOnClickListener(v -> {
            // Only YouTube and Telegram get "@" before the first argument. Their link arguments
            // are passed unchanged.
            Dialog_Contact dialog_contact = new Dialog_Contact("@" + getString(R.string.kolomna_youtube), getString(R.string.kolomna_youtube_link), getString(R.string.youtube));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        address.setOnClickListener(v -> {
            Dialog_Contact dialog_contact = new Dialog_Contact(getString(R.string.kolomna_address), getString(R.string.kolomna_address_link), getString(R.string.address));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        telegram.setOnClickListener(v -> {
            Dialog_Contact dialog_contact = new Dialog_Contact("@" + getString(R.string.kolomna_telegram), getString(R.string.kolomna_telegram_link), getString(R.string.telegram));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        vk.setOnClickListener(v -> {
            Dialog_Contact dialog_contact = new Dialog_Contact(getString(R.string.kolomna_vk), getString(R.string.kolomna_vk_link), getString(R.string.vk));
            dialog_contact.show(getParentFragmentManager(), "dialog");
        });

        btn_full_desc_about_us.setOnClickListener(v -> {
            // Unlike the other dialogs, this one takes a literal string and number instead of
            // resources.
            Dialog_Full_Description dialog_full_description = new Dialog_Full_Description("ПРИМЕР.ОРГ", 9999);
            dialog_full_description.show(getParentFragmentManager(), "dialog");
        });

        btn_about_app.setOnClickListener(v -> {
            // Dialog_About_App takes no arguments, so its content does not depend on anything set
            // here.
            Dialog_About_App dialog_about_app = new Dialog_About_App();
            dialog_about_app.show(getParentFragmentManager(), "dialog");
        });

        return rootView;
    }
}
