/*
 * Binds a genre navigation row: a rounded "all types" button and a grid of genre buttons, laid out
 * five to a line in a FlexboxLayout. Button sizes come from the screen width, so five buttons and
 * four gaps fill the row inside 24 dp of side padding. Clicks open the classification page for the
 * row's game type, either for all genres or for one genre id. Each click logs an event whose id
 * depends on the game type; genre clicks also pass the 1-based position.
 */
package com.quavizo.app.core.view.main.items;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.symiling.tsgame.R;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.tool.DensityUtils;
import com.quavizo.app.core.data.model.game.GameNavigationVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.classification.GameClassificationFragment;
import com.quavizo.app.network.statistics.StatLogger;

public class NavigationAdapter extends BaseItemAdapter {

    /**
     * Screen density, cached once and used for every dp-to-pixel conversion in bindNavigation.
     */
    private float density;

    public NavigationAdapter(Context context) {
        super(context);
        density = DensityUtils.getDensity(context);
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View convertView) {
        return createHolder(convertView);
    }

    @Override
    protected void initItemView(View itemView) {
        super.initItemView(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindNavigation((NavigationHolder) holder, (GameNavigationListVo) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_navigation;
    }

    public class NavigationHolder extends BaseItemHolder {

        private TextView allTypeView;
        private FlexboxLayout flexLayout;

        public NavigationHolder(View itemView) {
            super(itemView);

            allTypeView = itemView.findViewById(R.id.tv_game_all_type);
            flexLayout = itemView.findViewById(R.id.flex_box_layout);
        }
    }

    public NavigationHolder createHolder(View itemView) {
        return new NavigationHolder(itemView);
    }


    protected void bindNavigation(@NonNull NavigationHolder holder, @NonNull final GameNavigationListVo vo) {

        // A new drawable is built on every bind, with 24 dp corners and a 0.8 dp stroke in
        // color_ff8f19 and no fill color set.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(24 * density);
        drawable.setStroke((int) (0.8 * density), ContextCompat.getColor(context, R.color.color_ff8f19));
        holder.allTypeView.setBackground(drawable);
        holder.allTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAllTypesClicked(vo,v);
            }
        });


        // Emptied first because the holder is reused and the loop below appends one view per
        // genre.
        holder.flexLayout.removeAllViews();


        float margin = 5f * density;
        // Five buttons share the screen width minus 24 dp of padding and four 5 dp gaps. At 1080
        // px and density 3 that is (1080 - 72 - 60) / 5 = 189.6, truncated to 189 px wide, and the
        // height is 90 px.
        int width = (int) ((DensityUtils.getScreenWidth(context) - 24f * density - 4 * margin) / 5);
        int height = (int) (30 * density);

        if (vo.getData() != null) {
            for (int i = 0; i < vo.getData().size(); i++) {
                // Final copies captured so each listener reports its own genre and index.
                final int position = i;
                final GameNavigationVo genre = vo.getData().get(i);

                TextView genreView = new TextView(context);

                GradientDrawable genreDrawable = new GradientDrawable();
                genreDrawable.setCornerRadius(4 * density);
                // Each genre button gets its own drawable, so the buttons do not share drawable
                // state.
                genreDrawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_d9d9d9));
                genreView.setBackground(genreDrawable);
                genreView.setGravity(Gravity.CENTER);
                genreView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                genreView.setTextSize(13);
                genreView.setText(genre.getGenre_name());


                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(width, height);
                // Every button gets a top gap. Every fifth button (i = 4, 9, ...) drops its right
                // gap, so five buttons and four gaps fill the measured width, leaving no room for
                // a sixth.
                params.setMargins(0, (int) margin, ((i + 1) % 5) == 0 ? 0 : (int) margin, 0);
                holder.flexLayout.addView(genreView, params);

                genreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGenreClicked(vo,genre,position,v);
                    }
                });
            }
        }
    }

    /**
     * Opens the classification page for the whole game type and logs an event id chosen per type.
     * The second newInstance argument, 1, is passed as given.
     */
    private void onAllTypesClicked(GameNavigationListVo vo,View v) {
        if (fragment != null) {
            FragmentHolderActivity.startFragment(fragment.getActivity(), GameClassificationFragment.newInstance(String.valueOf(vo.getGame_type()), 1));
        }
        switch (vo.getGame_type()) {
            case 1:
                StatLogger.getInstance().logEvent(1, 11);
                break;
            case 2:
                StatLogger.getInstance().logEvent(2, 30);
                break;
            case 3:
                StatLogger.getInstance().logEvent(3, 48);
                break;
            case 4:
                StatLogger.getInstance().logEvent(4, 62);
                break;
            default:
                break;
        }
    }

    /**
     * Genre clicks open the page filtered by genre id and log the position as i + 1, so the first
     * button is position 1. Types outside 1 to 4 still open the page but log nothing.
     */
    private void onGenreClicked(GameNavigationListVo vo,GameNavigationVo genre,int position,View v) {
        FragmentHolderActivity.startFragment(fragment.getActivity(),
                GameClassificationFragment.newInstance(String.valueOf(vo.getGame_type()), String.valueOf(genre.getGenre_id())));
        switch (vo.getGame_type()) {
            case 1:
                StatLogger.getInstance().logPositionEvent(1, 12, position + 1);
                break;
            case 2:
                StatLogger.getInstance().logPositionEvent(2, 31, position + 1);
                break;
            case 3:
                StatLogger.getInstance().logPositionEvent(3, 49, position + 1);
                break;
            case 4:
                StatLogger.getInstance().logPositionEvent(4, 63, position + 1);
                break;
            default:
                break;
        }
    }
}
