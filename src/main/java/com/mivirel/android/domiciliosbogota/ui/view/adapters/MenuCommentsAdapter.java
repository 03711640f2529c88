/*
 * Lists a menu's comments in a RecyclerView, with a rating summary header on top and a loading row
 * at the bottom, all kept in one list of UserMessage. Two private subclasses mark the header and
 * the loading row. getItemViewType tells them apart, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. appendMessages swaps the loading row for the next page of
 * comments and puts it back, or drops it for good when a page comes back empty. The fragment
 * supplies strings and the context for inflating category rows.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.DateFormatUtils;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.RatingCategory;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.UserMessage;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.List;

public class MenuCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself: the header at index 0, comments after it and, while more can
     * load, the loading row last.
     */
    private List<UserMessage> messages;
    private final DeliveryFragment fragment;
    /**
     * One loading marker is reused for every page, so appendMessages can put the same object back
     * at the end.
     */
    private UserMessageLoad loadingItem;
    private final int commentCount;
    private final float averageRating;
    private List<RatingCategory> ratingCategories;

    public MenuCommentsAdapter(List<UserMessage> messages, int commentCount, float averageRating,
                               List<RatingCategory> ratingCategories, DeliveryFragment fragment) {
        // Inserts the header at index 0 and the loading row at the end of the given list in place,
        // so that list must accept adds; a list of two comments becomes four items.
        this.messages = messages;
        this.commentCount = commentCount;
        this.averageRating = averageRating;
        this.fragment = fragment;
        this.ratingCategories = ratingCategories;
        this.loadingItem = new UserMessageLoad();
        this.messages.add(0, new CommentsSummary());
        this.messages.add(loadingItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the summary header, 1 a comment row, and any other value the
        // progress row.
        return viewType == 0 ?
                new SummaryViewHolder(
                    LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_menu_comments_header, parent, false))
                : viewType == 1 ? new MessageViewHolder(
                    LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_menu_comments, parent, false))
                    : new LoadingViewHolder(
                            LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.layout_progress_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast follows from getItemViewType, which decides both the layout created
        // above and the branch taken here.
        switch (getItemViewType(position)) {
            case 0: {
                ((SummaryViewHolder) holder).bind();
                break;
            }
            case 1: {
                ((MessageViewHolder) holder).bind(messages.get(position));
                break;
            }
            case 2: {
                ((LoadingViewHolder) holder).bind();
                break;
            } default: break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The marker checks must come before the UserMessage check, because both markers are
        // UserMessage subclasses and would otherwise be bound as comments.
        if (messages.get(position) instanceof CommentsSummary) {
            return 0;
        } else if (messages.get(position) instanceof UserMessageLoad) {
            return 2;
        } else if (messages.get(position) instanceof UserMessage) {
            return 1;
        }
        // Reached for a null element, since null fails every instanceof test.
        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public int getItemCount() {
        // Zero when there is no list; otherwise the count includes the header and loading row.
        return messages == null ? 0 : messages.size();
    }

    public void appendMessages(List<UserMessage> newMessages) {
        // The last item is taken to be the loading row. For example, [header, c1, c2, loading]
        // gives removeIndex 3.
        int removeIndex = messages.size() - 1;
        if(removeIndex >= 0) {
            messages.remove(removeIndex);
        }

        // An empty page ends paging: the loading row stays removed and is not added back.
        if(newMessages.size() == 0) {
            notifyItemRemoved(removeIndex);
            notifyItemRangeChanged(removeIndex, messages.size());
        } else {
            notifyItemRemoved(removeIndex);
            // Continuing the example, two new comments go to positions 3 and 4, and the loading
            // row returns at position 5.
            int initPos = getItemCount();
            messages.addAll(newMessages);
            notifyItemRangeInserted(initPos, newMessages.size());
            messages.add(loadingItem);
            notifyItemInserted(messages.size() - 1);
        }
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_general_rating_bar)
        RatingBar mGeneralRatingBar;

        @BindView(R.id.menu_general_rating_tv)
        TextView mGeneralRatingText;

        @BindView(R.id.menu_general_rating_description_tv)
        TextView mGeneralRatingDescription;

        @BindView(R.id.menu_rating_categories_container)
        ViewGroup mRatingCategoriesContainer;

        SummaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // Clears category rows from an earlier bind first; otherwise a recycled header would
            // show each category twice.
            mRatingCategoriesContainer.removeAllViews();
            mGeneralRatingBar.setRating(averageRating);
            mGeneralRatingText.setText(String.valueOf(averageRating));
            // commentCount is formatted into the rating_based_on_comments string, while
            // averageRating, such as 4.5, is shown both as text and on the bar.
            mGeneralRatingDescription.setText(fragment.getString(R.string.rating_based_on_comments,
                    commentCount));

            bindRatingCategories();
        }

        private void bindRatingCategories() {
            // Inflates one row per category with its title and rating; an empty list leaves the
            // container empty.
            for(RatingCategory ratingCategory : ratingCategories) {
                View view = LayoutInflater.from(fragment.getContext())
                        .inflate(R.layout.layout_item_rating_single_category, null ,false);
                TextView ratingName = ButterKnife.findById(view, R.id.rating_name_tv);
                TextView ratingNumber = ButterKnife.findById(view, R.id.rating_number_tv);

                ratingName.setText(ratingCategory.getTitle());
                ratingNumber.setText(String.valueOf(ratingCategory.getRating()));
                mRatingCategoriesContainer.addView(view);
            }
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_comment_user_rating)
        RatingBar mUserRating;

        @BindView(R.id.menu_comment_user_name_tv)
        TextView mUserName;

        @BindView(R.id.menu_comment_number_of_orders_tv)
        TextView mNumberOfOrders;

        @BindView(R.id.menu_comment_avatar_iv)
        CircularImageView mUserImage;

        @BindView(R.id.menu_comment_content_tv)
        TextView mCommentContent;

        @BindView(R.id.menu_comment_date_since)
        TextView mDateSinceComment;

        @BindView(R.id.menu_comment_response_container)
        View mResponseContainer;

        @BindView(R.id.menu_comment_response_user_name_tv)
        TextView mResponseNameContent;

        @BindView(R.id.menu_comment_response_content_tv)
        TextView mResponseContent;

        MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(UserMessage message) {
            ImageUtils.loadImage(mUserImage, message.getImage(), R.drawable.ic_avatar_placeholder, null);
            mUserName.setText(message.getUsername());
            mUserRating.setRating(message.getRating());
            mCommentContent.setText(message.getComment());

            // Each helper sets state in both directions, since a recycled holder still carries the
            // previous comment's visibility and text.
            bindCommentVisibility(message);
            bindDate(message);
            bindOrderCount(message);
            bindResponse(message);
        }

        private void bindResponse(UserMessage message) {
            // A comment without a reply hides the whole reply block.
            if(message.getResponse() != null) {
                mResponseContainer.setVisibility(View.VISIBLE);
                mResponseNameContent.setText(message.getResponse().getName());
                mResponseContent.setText(message.getResponse().getComment());
            } else {
                mResponseContainer.setVisibility(View.GONE);
            }
        }

        private void bindOrderCount(UserMessage message) {
            // Exactly one order picks the singular string; zero or more than one use the plural,
            // and both are formatted with the count.
            int orderCountResourceFormat = message.getNumberOfOrders() == 1 ?
                    R.string.number_of_orders_singular_format : R.string.number_of_orders_plural_format;
            mNumberOfOrders.setText(fragment.getString(orderCountResourceFormat, message.getNumberOfOrders()));
        }

        private void bindDate(UserMessage message) {
            int daysSince = DateFormatUtils.daysSince(message.getCommentDate());
            // Zero days shows the today string with no number, one day uses the singular format,
            // and any other count uses the plural; for example, 3 gives the plural with 3.
            int dateResourceFormat = daysSince == 1 ?
                    R.string.days_ago_singular_format : R.string.days_ago_plural_format;
            if(daysSince == 0) {
                mDateSinceComment.setText(fragment.getString(R.string.today_format));
            } else {
                mDateSinceComment.setText(fragment.getString(dateResourceFormat, daysSince));
            }
        }

        private void bindCommentVisibility(UserMessage message) {
            // A comment that is empty or only whitespace hides the text view; getComment() must
            // not return null here.
            if(message.getComment().trim().isEmpty()) {
                mCommentContent.setVisibility(View.GONE);
            } else {
                mCommentContent.setVisibility(View.VISIBLE);
            }
        }

    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loading_progress)
        ProgressBar mProgressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // Forces the spinner visible each time the row is bound.
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    // Marker items for the loading row and the summary header
    private class UserMessageLoad extends UserMessage {}
    private class CommentsSummary extends UserMessage {}
}
