/*
 * Binds one game entry into a list row: icon, name, a middle info line, either up to three colored
 * labels or a summary, optional "first" and discount tags beside the name, and an optional rounded
 * background picture below. bindGame does all of it. It resets the name's width budget, then fills
 * or clears each recycled container, and takes width off the budget for every tag it adds so the
 * name is capped to what is left. Clicks on the row or the picture open the hosting fragment's
 * game detail page, and row clicks also log one position event per entry in the item's event list.
 */
package com.quavizo.app.core.view.main.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.flexbox.FlexboxLayout;
import com.symiling.tsgame.R;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.glide.ImageLoader;
import com.quavizo.app.glide.RoundedCornerTransform;
import com.quavizo.app.network.statistics.StatLogger;
import com.quavizo.app.utils.FormatUtil;

import java.util.Arrays;
import java.util.List;

public class GameItemAdapter extends BaseItemAdapter {

    /**
     * Entries of the color_list string array resource, wrapped by Arrays.asList into a fixed-size
     * list backed by that array.
     */
    protected List<String> colorList;

    /**
     * Screen density, read once in the constructor and used to turn dp values into pixels for the
     * tag padding and corner radius.
     */
    private float density;

    /**
     * Width in dp taken off the 240 dp name budget; it stays 0 unless the int constructor is used.
     */
    private int leftOffset;

    /**
     * Width budget in dp for the game name, rebuilt at the start of every bindGame and reduced by
     * 40 for the first tag and by 50 for the discount tag.
     */
    private int availableWidth;

    /**
     * When false, bindGame hides the background picture even if the item has one.
     */
    private boolean showBackground;

    public GameItemAdapter(Context context) {
        this(context, false);
    }

    /**
     * Chains to the boolean constructor with false, so this variant never shows the background
     * picture, and only then stores the offset.
     */
    public GameItemAdapter(Context context, int leftOffset) {
        this(context, false);
        this.leftOffset = leftOffset;
    }

    /**
     * Every constructor ends here, so density and colorList are set before any bind.
     */
    public GameItemAdapter(Context context, boolean showBackground) {
        super(context);
        this.showBackground = showBackground;
        density = DensityUtils.getDensity(this.context);
        String[] colorArray = this.context.getResources().getStringArray(R.array.color_list);
        colorList = Arrays.asList(colorArray);
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View convertView) {
        return createHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindGame((GameItemHolder) holder, (GameInfoVo) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal;
    }

    public class GameItemHolder extends BaseItemHolder {

        /**
         * These initializers run after super(itemView) returns, so findView can resolve the row's
         * views. bgImage is not in the layout and is built in the constructor instead.
         */
        public LinearLayout rootLayout = findView(R.id.ll_rootview);
        public ImageView gameIcon = findView(R.id.gameIconIV);
        public TextView gameName = findView(R.id.tv_game_name);
        public LinearLayout titleContainer = findView(R.id.fl_game_title_container);
        public TextView middleInfo = findView(R.id.tv_info_middle);
        public FlexboxLayout labelLayout = findView(R.id.flex_box_layout);
        public TextView bottomInfo = findView(R.id.tv_info_bottom);
        public View bottomLine = findView(R.id.view_bottom_line);

        private RelativeLayout itemView = findView(R.id.item_view);
        public ImageView bgImage;

        public GameItemHolder(View itemView) {
            super(itemView);
            // The background picture is added in code to item_view, below the root row, with 12 dp
            // side margins and 4 dp top and bottom margins. It matches the parent's width until a
            // loaded bitmap resizes it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtils.dip2px(context, 12);
            params.rightMargin = DensityUtils.dip2px(context, 12);
            params.topMargin = DensityUtils.dip2px(context, 4);
            params.bottomMargin = DensityUtils.dip2px(context, 4);
            params.addRule(RelativeLayout.BELOW, R.id.ll_rootview);
            bgImage = createIconView(context);
            this.itemView.addView(bgImage, params);
        }
    }

    public GameItemHolder createHolder(View itemView) {
        return new GameItemHolder(itemView);
    }

    /**
     * Fills a recycled holder from vo. Every container an earlier game may have filled is cleared
     * or hidden first, so nothing from the previous row stays visible.
     */
    protected void bindGame(@NonNull final GameItemHolder holder, @NonNull final GameInfoVo vo) {
        // Reset here because the tag branches below subtract from the field; without this the
        // budget would keep shrinking across rebinds. With leftOffset 0 and both tags shown, the
        // name gets 240 - 40 - 50 = 150 dp.
        this.availableWidth = 240 - leftOffset;

        ImageLoader.loadImage(context, vo.getGameicon(), holder.gameIcon);

        final int game_type = vo.getGame_type();

        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGameClicked(vo, game_type, v);
            }
        });

        String gameName = vo.getGamename();
        holder.gameName.setText(gameName);

        // Type 1 rows show at most three labels and hide the summary. Every other type hides the
        // label row and shows the summary text instead.
        if (game_type == 1) {
            holder.labelLayout.removeAllViews();
            holder.labelLayout.setVisibility(View.VISIBLE);

            holder.bottomInfo.setVisibility(View.GONE);

            if (vo.getGame_labels() != null && !vo.getGame_labels().isEmpty()) {
                // subList keeps the first three labels: a list of five shows labels 0 to 2, and a
                // list of three or fewer is used whole.
                List<GameInfoVo.GameLabelsBean> gameLabelsList = vo.getGame_labels().size() > 3 ? vo.getGame_labels().subList(0, 3) : vo.getGame_labels();

                for (GameInfoVo.GameLabelsBean labelsBean : gameLabelsList) {
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    // Labels are spaced 8 dp apart on the right; the top margin works out to 0
                    // whatever the density.
                    params.rightMargin = (int) (8.0f * DensityUtils.getDensity(context));
                    params.topMargin = (int) (0.0f * DensityUtils.getDensity(context));
                    holder.labelLayout.addView(createLabelView(labelsBean), params);
                }
            }
        } else {
            holder.labelLayout.setVisibility(View.GONE);
            holder.bottomInfo.setVisibility(View.VISIBLE);
            holder.bottomInfo.setText(vo.getGame_summary());
        }

        // Cleared on every bind because both the first tag and the discount tag are appended here.
        // When both apply, the first tag comes before the discount tag.
        holder.titleContainer.removeAllViews();
        // With the first flag the middle line reads genre, then player count for type 3 or client
        // size in M for other types, then the online time. Each part is followed by three spaces.
        if (vo.getIs_first() == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (8.0f * DensityUtils.getDensity(context));
            holder.titleContainer.addView(createFirstTag(), params);
            availableWidth -= 40;

            StringBuilder builder = new StringBuilder();
            builder.append(vo.getGenre_str()).append("   ");
            if (game_type == 3) {
                builder.append(FormatUtil.formatCount(vo.getPlay_count()) + "人在玩").append("   ");
            } else {
                builder.append(vo.getClient_size() + "M").append("   ");
            }


            int start = builder.length();
            // online_time is multiplied by 1000 to turn seconds into the milliseconds formatDate
            // takes, and only hour and minute are shown.
            builder.append(FormatUtil.formatDate(vo.getOnline_time() * 1000L, "HH:mm上线"));
            int end = builder.length();
            SpannableString spannableString = new SpannableString(builder.toString());
            // Only the time part, from start to end, turns red. start is taken after the previous
            // part's trailing spaces, so those spaces keep the normal color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.middleInfo.setText(spannableString);
        } else {
            /*没有首发标志*/
            StringBuilder builder = new StringBuilder();
            // Without the first flag the line always shows genre and player count, and adds client
            // size only when the type is not 3.
            builder.append(vo.getGenre_str()).append("   ");
            builder.append(FormatUtil.formatCount(vo.getPlay_count()) + "人在玩").append("   ");
            if (game_type == 3) {
            } else {
                builder.append(vo.getClient_size() + "M").append("   ");
            }
            holder.middleInfo.setText(builder.toString());
        }

        if (vo.showDiscount() == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (8.0f * DensityUtils.getDensity(context));

            // The discount tag reads the discount value followed by 折.
            holder.titleContainer.addView(createDiscountTag(String.valueOf(vo.getDiscount()) + "折"), params);
            availableWidth -= 50;
        }

        // setMaxWidth takes pixels, so the dp budget is converted here, after all tags have been
        // counted.
        holder.gameName.setMaxWidth(DensityUtils.dip2px(context, availableWidth));

        // The image is fetched only when this adapter was built with showBackground and the item
        // has a bg_pic. Otherwise it is GONE. The tag names the picture this row shows now, so a
        // load still pending for the game the row showed before it was recycled is dropped.
        holder.bgImage.setTag(vo.getBg_pic());
        if (showBackground && !TextUtils.isEmpty(vo.getBg_pic())) {
            holder.bgImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(vo.getBg_pic())
                    .asBitmap()
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(context, DensityUtils.dip2px(context, 6)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (resource != null && vo.getBg_pic().equals(holder.bgImage.getTag())) {
                                if (null != holder.bgImage.getLayoutParams()) {
                                    holder.bgImage.setImageBitmap(resource);
                                    // The cast holds because the holder constructor added this
                                    // view to a RelativeLayout.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bgImage.getLayoutParams();
                                    // Width spans the screen minus the two 12 dp side margins, and
                                    // height keeps the bitmap's aspect ratio. On a 1080 px screen
                                    // at density 3 the width is 1008, so a 600 by 300 bitmap gets
                                    // height 1008 * 300 / 600 = 504.
                                    int width = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 12) * 2;
                                    int height = width * resource.getHeight() / resource.getWidth();
                                    params.width = width;
                                    params.height = height;
                                    holder.bgImage.setLayoutParams(params);
                                }
                            }
                        }
                    });
            // The click listener is set only when the picture is shown; a GONE view receives no
            // clicks.
            holder.bgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDetailClicked(vo,v);
                }
            });
        } else {
            holder.bgImage.setVisibility(View.GONE);
        }
    }



    /**
     * Opens the detail page through the fragment when one is set, then logs in either case. Each
     * id in the event list produces one logPositionEvent call with the game type and the item's
     * event position. Every case passes the type value itself, so the switch only limits logging
     * to types 1 to 4. A null or empty list logs nothing.
     */
    private void onGameClicked(GameInfoVo gameVo,int game_type,View v) {

        if (fragment != null) {
            fragment.goGameDetail(gameVo.getGameid(), game_type);
        }

        int eventPosition = gameVo.getEventPosition();
        List<Integer> eventList = gameVo.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer integer : eventList) {
                switch (game_type) {
                    case 1:
                        StatLogger.getInstance().logPositionEvent(1, integer, eventPosition);
                        break;
                    case 2:
                        StatLogger.getInstance().logPositionEvent(2, integer, eventPosition);
                        break;
                    case 3:
                        StatLogger.getInstance().logPositionEvent(3, integer, eventPosition);
                        break;
                    case 4:
                        StatLogger.getInstance().logPositionEvent(4, integer, eventPosition);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Picture clicks open the same detail page as row clicks but log nothing. The type is read
     * from the item, not from a captured value.
     */
    private void onDetailClicked(GameInfoVo gameVo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameVo.getGameid(), gameVo.getGame_type());
        }
    }

    /**
     * With adjustViewBounds the view can take the bitmap's proportions when its bounds allow.
     */
    private ImageView createIconView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    /*标签*/
    private View createLabelView(GameInfoVo.GameLabelsBean labelsBean) {
        // Each label is plain 12 sp text in the color the label itself names. Color.parseColor
        // throws IllegalArgumentException when text_color is not a color string it can parse.
        TextView labelView = new TextView(context);
        labelView.setText(labelsBean.getLabel_name());

        labelView.setIncludeFontPadding(false);

        labelView.setTextColor(Color.parseColor(labelsBean.getText_color()));
        labelView.setTextSize(12);

        return labelView;
    }

    /*标题前面的首发*/
    private View createFirstTag() {
        // The first tag is white 13 sp text on a rounded two-color gradient. GradientDrawable's
        // default orientation runs the colors from top to bottom.
        TextView firstTag = new TextView(context);
        firstTag.setText("首发");
        firstTag.setTextSize(13);
        firstTag.setIncludeFontPadding(false);
        firstTag.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        firstTag.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{Color.parseColor("#FE7448"), Color.parseColor("#F63653")});

        drawable.setCornerRadius(6 * density);
        firstTag.setBackground(drawable);
        return firstTag;
    }

    private View createDiscountTag(String text) {
        // Same size, padding and corner radius as the first tag but a different gradient, so the
        // two tags sit side by side at the same height.
        TextView discountTag = new TextView(context);
        discountTag.setText(text);
        discountTag.setTextSize(13);
        discountTag.setIncludeFontPadding(false);
        discountTag.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        discountTag.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{Color.parseColor("#7056ED"), Color.parseColor("#9F87FF")});

        drawable.setCornerRadius(6 * density);
        discountTag.setBackground(drawable);
        return discountTag;
    }
}
