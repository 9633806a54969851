/*
 * Shows a non-cancelable detail dialog for one object looked up by id in the SingleTon store. It
 * displays titles, address, HTML thesis and short description as plain text, a photo pager with
 * tabs and up to three property lists. The description toggle switches between 3 and 1000 max
 * lines and, when the object has a full description id, reveals a button that opens
 * Dialog_Full_Description. Opening the object page records the id in static fields on
 * Activity_Main and swaps Fragment_Area_Page into R.id.frame on the back stack. It then dismisses
 * every dialog fragment in the same manager.
 */
package com.brilevia.kolomna;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Objects;

public class Dialog_Area extends AppCompatDialogFragment {

	public int object_id;

	/**
	 * The framework uses this constructor to recreate the fragment; the id then comes only from
	 * the arguments Bundle.
	 */
	public Dialog_Area() {
	}

	public Dialog_Area(int cur_object_id) {
		object_id = cur_object_id;
		// Storing the id in the arguments lets it survive recreation, which the plain field alone
		// would not.
		Bundle args = new Bundle();
		args.putInt("object_id", cur_object_id);
		setArguments(args);
	}

	LayoutInflater				inflater;


	ImageView					btn_close,
								btn_open_desc_icon;

	TextView 					title_main, address_shot, title_second,
								thesis, description, history_of_place,
								btn_text_go_to_page;

	FrameLayout					btn_full_desc, btn_full_desc_container, btn_open_object_page,
								btn_open_description, frame_features, frame_facts, frame_shops;

	/**
	 * flag_opened_desc tracks whether description is expanded; is_desc_full is true when the
	 * object has a nonzero full-description id.
	 */
	boolean						flag_opened_desc = false,
								is_desc_full = false;

	RecyclerView				recycler_features, recycler_facts, recycler_shops;
	List<Model_Props> 			props_features, props_facts, props_shops;

	Adapter_Props				adapter_features, adapter_facts, adapter_shops;

	String title;

	ViewPager2 viewPager;
	TabLayout tabLayout;

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_theme);
		setCancelable(false);
		// requireArguments throws IllegalStateException when no arguments were set, so the
		// no-argument constructor alone cannot open this dialog.
		object_id = requireArguments().getInt("object_id");
		if (getActivity() != null) {
			inflater = getActivity().getLayoutInflater();
		}
		View view = inflater.inflate(R.layout.dialog_area, null);

		btn_close = view.findViewById(R.id.btn_close);
		title_main = view.findViewById(R.id.title_main);
		address_shot = view.findViewById(R.id.address_shot);
		title_second = view.findViewById(R.id.title_second);
		thesis = view.findViewById(R.id.thesis);
		description = view.findViewById(R.id.description);
		recycler_features = view.findViewById(R.id.recycler_features);
		recycler_facts = view.findViewById(R.id.recycler_facts);
		recycler_shops = view.findViewById(R.id.recycler_shops);
		btn_full_desc = view.findViewById(R.id.btn_full_desc);
		btn_open_description = view.findViewById(R.id.btn_open_description);
		btn_open_desc_icon = view.findViewById(R.id.btn_open_desc_icon);
		btn_open_object_page = view.findViewById(R.id.btn_open_object_page);
		history_of_place = view.findViewById(R.id.history_of_place);
		frame_features = view.findViewById(R.id.frame_features);
		frame_facts = view.findViewById(R.id.frame_facts);
		frame_shops = view.findViewById(R.id.frame_shops);
		btn_text_go_to_page = view.findViewById(R.id.btn_text_go_to_page);
		btn_full_desc_container = view.findViewById(R.id.btn_full_desc_container);

		viewPager = view.findViewById(R.id.viewPager);
		tabLayout = view.findViewById(R.id.tabb);

		SingleTon singleton = SingleTon.getInstance();

		// area is dereferenced without a null check, so this code relies on getArea returning an
		// object for object_id.
		Model_Object_Global area = singleton.getArea(object_id);

		title = area.getTitle_main();
		title_main.setText(title);
		address_shot.setText(area.getAddress().getSmall());
		title_second.setText(area.getTitle_second());

		if (area.getThesis() != null) {
			// fromHtml drops the markup and trim() removes surrounding whitespace, such as
			// newlines left by block tags; a null thesis leaves the layout's text as it is.
			thesis.setText(Html.fromHtml(area.getThesis(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
		}
		if(area.getDesc_short() != null) {
			description.setText(Html.fromHtml(area.getDesc_short(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
		}

		// Category id 5 selects the area wording for the heading and page button; any other
		// category gets the spring wording.
		if (area.getCategory_id() == 5) {
			history_of_place.setText(R.string.History_of_area);
			btn_text_go_to_page.setText(R.string.Go_to_page_place);
		} else {
			history_of_place.setText(R.string.History_of_spring);
			btn_text_go_to_page.setText(R.string.Go_to_page_spring);
		}

		Adapter_ViewPager viewPager2Adapter = new Adapter_ViewPager(getContext(), area.getPhotos());
		viewPager.setAdapter(viewPager2Adapter);

		// Each override only forwards to super, so page changes have no extra effect here.
		viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
			}
		});

		// The empty configure callback gives one tab per pager page with no text or icon; attach()
		// keeps swiping and tab taps in sync.
		TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

		});
		tabLayoutMediator.attach();

		props_features = area.getProps_features();
		props_facts = area.getProps_facts();
		props_shops = area.getProps_shops();
		// A desc_full_id of 0 keeps the full-description button hidden even when the description
		// is expanded; any other value, e.g. 12, lets it appear on expand.
		is_desc_full = area.getDesc_full_id() != 0;

		// A frame is shown only for a non-empty list, and empty lists never get a layout manager
		// or adapter. The lists are used without null checks, so they must be non-null.
		if (!props_features.isEmpty()) {

			frame_features.setVisibility(View.VISIBLE);

			recycler_features.setLayoutManager(new LinearLayoutManager(getContext()));
			adapter_features = new Adapter_Props(getContext(), props_features);
			recycler_features.setAdapter(adapter_features);
		}
		if (!props_facts.isEmpty()) {
			frame_facts.setVisibility(View.VISIBLE);

			recycler_facts.setLayoutManager(new LinearLayoutManager(getContext()));
			adapter_facts = new Adapter_Props(getContext(), props_facts);
			recycler_facts.setAdapter(adapter_facts);
		}
		if (!props_shops.isEmpty()) {

			frame_shops.setVisibility(View.VISIBLE);

			recycler_shops.setLayoutManager(new LinearLayoutManager(getContext()));
			adapter_shops = new Adapter_Props(getContext(), props_shops);
			recycler_shops.setAdapter(adapter_shops);
		}

		btn_open_description.setOnClickListener(v -> {
			if(!flag_opened_desc){
				// 1000 lines serves as an effectively unlimited height; collapsing restores 3
				// lines.
				description.setMaxLines(1000);
				btn_open_desc_icon.setImageResource(R.drawable.ic_expand_up);
				flag_opened_desc = true;

				if(is_desc_full){
					btn_full_desc_container.setVisibility(View.VISIBLE);
				}
			}else {
				description.setMaxLines(3);
				btn_open_desc_icon.setImageResource(R.drawable.ic_expand_down);
				flag_opened_desc = false;

				// Collapsing always hides the full-description container, whatever is_desc_full
				// is.
				btn_full_desc_container.setVisibility(View.GONE);
			}
		});

		btn_full_desc.setOnClickListener(v -> {
			// The cached title is passed along with the id read from area rather than object_id.
			Dialog_Full_Description dialog_full_description = new Dialog_Full_Description(title, area.getObject_id());
			dialog_full_description.show(getParentFragmentManager(), "dialog");
		});

		btn_open_object_page.setOnClickListener(v -> {

			// These static fields carry the id and the fact that the page was opened from a
			// dialog; they are set before the transaction is committed.
			Activity_Main.object_id_opened = object_id;
			Activity_Main.is_from_dialog = true;
			getParentFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.replace(R.id.frame, new Fragment_Area_Page())
					.setReorderingAllowed(true)
					.addToBackStack(null)
					.commit();

			// Close every open dialog once the page transition has started
			FragmentManager manager = getParentFragmentManager();
			// The 600 ms delay gives the committed transaction time to start. isDestroyed guards
			// against the manager going away in the meantime. dismissAllowingStateLoss avoids the
			// exception plain dismiss throws after state is saved. This dialog is itself among
			// those dismissed.
			new Handler(Looper.getMainLooper())
					.postDelayed(() -> {
						if (manager.isDestroyed()) return;
						List<Fragment> fragments = manager.getFragments();
						for (Fragment f : fragments) {
							if (f instanceof DialogFragment) {
								DialogFragment dialogFragment = (DialogFragment)f;
								dialogFragment.dismissAllowingStateLoss();
							}
						}
					}, 600);
		});

		btn_close.setOnClickListener(v-> dismiss());

		AlertDialog dialog = builder.setView(view).create();
		// requireNonNull throws if the dialog has no window; the transparent background leaves
		// only the layout's own shapes visible.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.show();
		return dialog;
	}
}
