/*
 * Builds a collapsible panel: a header row with a title and an indicator icon, and a body below it
 * with text and a border image. initViews inflates the layout, reads styled XML attributes into
 * fields with fallback values, pushes them onto the child views, and wires a header click that
 * toggles between Expand and Collapse. Each setter stores its value in a field, then copies it to
 * the matching child view only when that view has been looked up. Expand and Collapse change the
 * indicator drawable and the visibility of the body text and border together, so the three stay in
 * step.
 */
package zzz.tuan2d.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obsaro.com.R;

public class ExpandableBorderedTextView extends RelativeLayout{

    private RelativeLayout groupLayout;
    private RelativeLayout expandingLayout;
    private TextView titleTextView;
    private TextView expandingTextView;
    private ImageView borderImageView;
    private ImageView indicatorImageView;
    private String groupTitle;
    private String expandingText;
    /**
     * Kept apart from expandingText: getExpandingText returns only the plain String field, never
     * this styled value.
     */
    private Spanned expandingTextSpanned;
    private int indicatorResource;
    private int groupBackground;
    private int borderResource;
    private int titleColor;
    private int expandingBackground;
    private int expandingTextColor;

    /**
     * Only calls the parent constructor; nothing is inflated or looked up here, so the child-view
     * fields stay null and the setters' null checks skip their view updates.
     */
    public ExpandableBorderedTextView(Context context) {
        super(context);
    }

    public ExpandableBorderedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ExpandableBorderedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * isShown is true only when the view is visible, attached, and every ancestor is visible, so
     * this also reports false while the whole widget is hidden or detached, whatever Expand last
     * did.
     */
    public boolean isExpanded(){
        return expandingTextView.isShown();
    }

    private void initViews(Context context, AttributeSet attrs){
        // Inflation must come first, because the findViewById calls below search the children this
        // attaches to this view.
        View.inflate(context, R.layout.expandable_text_view, this);
        // Default style attribute and default style resource are both 0, so values come only from
        // the XML attributes and the theme; anything absent falls back to the defaults given
        // below.
        TypedArray a =  context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableBorderedTextView, 0, 0);
        try{
            groupTitle = a.getString(R.styleable.ExpandableBorderedTextView_groupTitle);
            expandingText = a.getString(R.styleable.ExpandableBorderedTextView_expandingText);
            indicatorResource = a.getResourceId(R.styleable.ExpandableBorderedTextView_indicatorResource, 0);
            // Fallbacks: the rainbow_clip drawable for the border, a light grey header, black
            // title and body text, and a white body background.
            borderResource = a.getResourceId(R.styleable.ExpandableBorderedTextView_borderResource, R.drawable.rainbow_clip);
            groupBackground = a.getColor(R.styleable.ExpandableBorderedTextView_groupBackground, Color.parseColor("#e5e5e5"));
            titleColor = a.getColor(R.styleable.ExpandableBorderedTextView_titleColor, Color.parseColor("#000000"));
            expandingBackground = a.getColor(R.styleable.ExpandableBorderedTextView_expandingBackground, Color.parseColor("#FFFFFF"));
            expandingTextColor = a.getColor(R.styleable.ExpandableBorderedTextView_expandingTextColor, Color.parseColor("#000000"));
        }finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }

        indicatorImageView = (ImageView) findViewById(R.id.imageView1);
        titleTextView = (TextView)findViewById(R.id.groupTitle);
        titleTextView.setText(groupTitle);
        titleTextView.setTextColor(titleColor);
        expandingTextView = (TextView)findViewById(R.id.expandingText);
        expandingTextView.setText(expandingText);
        expandingTextView.setTextColor(expandingTextColor);
        expandingTextView.setClickable(true);
        // LinkMovementMethod makes link spans in the body text respond to taps, for example text
        // set through setExpandingText(Spanned).
        expandingTextView.setMovementMethod(LinkMovementMethod.getInstance());
        expandingLayout = (RelativeLayout)findViewById(R.id.expandingWrapper);
        expandingLayout.setBackgroundColor(expandingBackground);
        borderImageView = (ImageView)findViewById(R.id.imageView2);
        borderImageView.setImageResource(borderResource);
        groupLayout = (RelativeLayout)findViewById(R.id.groupLayout);
        groupLayout.setBackgroundColor(groupBackground);
        groupLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("CLICKED","CLICKED");
                // Same visibility test as isExpanded: a shown body collapses, otherwise the panel
                // expands.
                if(expandingTextView.isShown()){
                    Collapse();
                }
                else{
                    Expand();
                }


            }
        });
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
        // The null check lets the value be stored even when the title view was never looked up;
        // the field is then all that changes.
        if(titleTextView != null)
        titleTextView.setText(groupTitle);
    }

    public String getExpandingText() {
        return expandingText;
    }

    public void setExpandingText(String expandingText) {
        this.expandingText = expandingText;
        if(expandingTextView != null) {
            Log.e("Expanding Text",expandingTextView+"");
            expandingTextView.setText(expandingText);
        }
    }

    /**
     * Unlike the String overload, the spans, such as links, reach the view intact.
     */
    public void setExpandingText(Spanned expandingText) {
        expandingTextSpanned = expandingText;
        if(expandingTextView != null) {
            Log.e("Expanding Text",expandingTextView+"");
            expandingTextView.setText(expandingText);
        }
    }

    public int getBorderResource() {
        return borderResource;
    }

    public void setBorderResource(int borderResource) {
        this.borderResource = borderResource;
        if(borderImageView != null)
            borderImageView.setImageResource(borderResource);
    }

    public int getGroupBackground() {
        return groupBackground;
    }

    public void setGroupBackground(int groupBackground) {
        this.groupBackground = groupBackground;
        if(groupLayout != null)
            groupLayout.setBackgroundColor(groupBackground);

    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        if(titleTextView != null)
            titleTextView.setTextColor(titleColor);
    }

    public int getExpandingBackground() {
        return expandingBackground;
    }

    public void setExpandingBackground(int expandingBackground) {
        this.expandingBackground = expandingBackground;
        if(expandingLayout != null)
            expandingLayout.setBackgroundColor(expandingBackground);
    }

    public int getExpandingTextColor() {
        return expandingTextColor;
    }

    public void setExpandingTextColor(int expandingTextColor) {
        this.expandingTextColor = expandingTextColor;
        if(expandingTextView != null)
            expandingTextView.setTextColor(expandingTextColor);
    }

    /**
     * Switches the indicator to the collapse drawable and shows the body and border; Collapse
     * reverses all three, using GONE so the hidden body takes no layout space.
     */
    public void Expand(){
        indicatorImageView.setImageResource(R.drawable.collapse);
        expandingTextView.setVisibility(View.VISIBLE);
        borderImageView.setVisibility(View.VISIBLE);
    }

    public void Collapse(){
        indicatorImageView.setImageResource(R.drawable.expand);
        expandingTextView.setVisibility(View.GONE);
        borderImageView.setVisibility(View.GONE);
    }

    public RelativeLayout getGroupLayout() {
        return groupLayout;
    }

    /**
     * Replaces only the field; the click listener and background set in initViews stay on the
     * inflated header.
     */
    public void setGroupLayout(RelativeLayout groupLayout) {
        this.groupLayout = groupLayout;
    }

    public TextView getExpandingTextView() {
        return expandingTextView;
    }
}
