/*
 * Fills in the widgets of one state layout of a MultiStateView through a chain of calls. with
 * wraps the view, and state looks up the title, description, two buttons and logo inside that
 * state's layout and hides every one it finds. Each later setter shows only the widget it fills,
 * so a widget never touched stays hidden. The widget fields are shared state: a setter called
 * before state, or for a widget the layout lacks, does nothing. build hands back the same view.
 */
package vn.wellaren.sdk.core.builder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.squareup.picasso.Picasso;

import vn.wellaren.sdk.R;

public class MultiStateViewBuilder {

    /**
     * These references are null until state runs, and stay null for any id missing from the chosen
     * layout; every setter checks for that.
     */
    Button btnPositive;
    Button btnNegative;
    ImageView imgLogo;

    TextView lblTitle;
    TextView lblDescription;
    MultiStateView mMultiStateView;
    Context mContext;

    private MultiStateViewBuilder(MultiStateView multiStateView) {

        mMultiStateView = multiStateView;
        mContext = mMultiStateView.getContext();
    }

    /**
     * Returns null rather than a builder when the view is null, so a caller must check before
     * chaining.
     */
    public static MultiStateViewBuilder with(MultiStateView view) {

        if (view == null)
            return null;

        return new MultiStateViewBuilder(view);
    }

    public MultiStateView build(){

        return mMultiStateView;
    }


    /**
     * Each call replaces all five references with those of the new state, so later setters apply
     * only to that layout. Hiding first means a second pass over the same state starts from a
     * blank layout.
     */
    public MultiStateViewBuilder state(int state){

        lblTitle = (TextView)mMultiStateView.getView(state).findViewById(R.id.lblTitle);
        lblDescription = (TextView)mMultiStateView.getView(state).findViewById(R.id.lblDescription);
        btnPositive = (Button)mMultiStateView.getView(state).findViewById(R.id.btnPositive);
        btnNegative = (Button)mMultiStateView.getView(state).findViewById(R.id.btnNegative);
        imgLogo = (ImageView)mMultiStateView.getView(state).findViewById(R.id.imgLogo);

        if (lblTitle != null) lblTitle.setVisibility(View.GONE);
        if (lblDescription != null) lblDescription.setVisibility(View.GONE);
        if (btnPositive != null) btnPositive.setVisibility(View.GONE);
        if (btnNegative != null) btnNegative.setVisibility(View.GONE);
        if (imgLogo != null) imgLogo.setVisibility(View.GONE);

        return this;
    }


    /**
     * Loads the drawable resource id through Picasso without the fade-in animation, then shows the
     * logo.
     */
    public MultiStateViewBuilder imageLogo(int image){
        if (imgLogo != null){
            Picasso.with(mContext)
                    .load(image)
                    .noFade()
                    .into(imgLogo);
            imgLogo.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * Resolves the string resource through the view's context and hands the text to the String
     * overload.
     */
    public MultiStateViewBuilder title(int title){

        return title(mContext.getString(title));
    }

    public MultiStateViewBuilder title(String title){
        if (lblTitle != null){
            lblTitle.setText(title);
            lblTitle.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public MultiStateViewBuilder description(int desc){

        return description(mContext.getString(desc));
    }

    public MultiStateViewBuilder description(String desc){
        if (lblDescription != null){
            lblDescription.setText(desc);
            lblDescription.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MultiStateViewBuilder positive(int desc){

        return positive(mContext.getString(desc));
    }

    public MultiStateViewBuilder positive(String desc){
        if (btnPositive != null){
            btnPositive.setText(desc);
            btnPositive.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MultiStateViewBuilder negative(int desc){

        return negative(mContext.getString(desc));
    }

    public MultiStateViewBuilder negative(String desc){
        if (btnNegative != null){
            btnNegative.setText(desc);
            btnNegative.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Shows the button even if no label was set; the label comes only from negative.
     */
    public MultiStateViewBuilder onNegativeClick(View.OnClickListener listener){
        if (btnNegative != null){
            btnNegative.setOnClickListener(listener);
            btnNegative.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public MultiStateViewBuilder onPositiveClick(View.OnClickListener listener){
        if (btnPositive != null){
            btnPositive.setOnClickListener(listener);
            btnPositive.setVisibility(View.VISIBLE);
        }

        return this;
    }
}
