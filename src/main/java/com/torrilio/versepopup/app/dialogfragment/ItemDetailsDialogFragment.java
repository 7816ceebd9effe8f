/*
 * Shows a single Verse in a dialog with no title and a transparent window background. newInstance
 * stores the verse as a Parcelable argument. onCreateView inflates item_details and hands it to
 * getInitializedView, which fills in the version code, reference and scrollable scripture from
 * that argument and wires the close button to dismiss. Create the fragment through newInstance,
 * because the view setup reads the argument without checking it.
 */
package com.torrilio.versepopup.app.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.torrilio.androidcommons.base.BaseDialogFragment;
import com.torrilio.androidcommons.model.verse.Verse;
import com.torrilio.androidcommons.util.BibleGatewayVersions;
import com.torrilio.versepopup.app.MyApplication;
import com.torrilio.versepopup.app.R;

/**
 * A class to display details regarding a Verse
 */
public class ItemDetailsDialogFragment extends BaseDialogFragment {

    /**
     * The class name for easier logging.
     */
    private static final String TAG = ItemDetailsDialogFragment.class.getName();

    /**
     * Bundle key that newInstance writes and getInitializedView reads.
     */
    protected static final String ARG_INSTANCE = "ARG_INSTANCE";
    private Button close;
    private TextView scripture;
    private TextView reference;
    private TextView versionCode;

    @SuppressWarnings("unused")
    public ItemDetailsDialogFragment() {
        Log.d(TAG, "Beginning ItemDetailsDialogFragment()");
    }

    protected View getInitializedView(View v) {
        Log.d(TAG, "Beginning initView()");
        final Verse instance = getArguments().getParcelable(ARG_INSTANCE);

        versionCode = (TextView) v.findViewById(R.id.version_code);
        // The stored version name is turned into its short code through BibleGatewayVersions
        // before display.
        versionCode.setText(BibleGatewayVersions.getVersionCode(instance.getVersion()));

        reference = (TextView) v.findViewById(R.id.reference);
        reference.setText(instance.getReference());

        scripture = (TextView) v.findViewById(R.id.scripture);
        // Long scripture text scrolls inside the TextView instead of being cut off.
        scripture.setMovementMethod(new ScrollingMovementMethod());
        scripture.setText(instance.getScripture());

        close = (Button) v.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemDetailsDialogFragment.this.dismiss();
            }
        });
        return v;
    }

    /**
     * Gets the tracker from the application
     *
     * @return the tracker
     */
    @Override
    public Tracker getTracker() {
        // This cast requires the hosting application class to be MyApplication.
        MyApplication application = (MyApplication) getActivity().getApplication();
        return application.getTracker(MyApplication.TrackerName.APP_TRACKER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d(TAG, "Beginning onCreateView()");
        // requestFeature has to be called before any content is attached, so it comes before
        // inflation and before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.item_details, null, false);
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return getInitializedView(v);
    }

    public static ItemDetailsDialogFragment newInstance(Verse instance) {
        // The instance must be non-null, because it is logged before being stored.
        Log.d(TAG, "Beginning newInstance(" + instance.toString(true) + ")");
        ItemDetailsDialogFragment fragment = new ItemDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_INSTANCE, instance);
        fragment.setArguments(args);
        return fragment;
    }
}
