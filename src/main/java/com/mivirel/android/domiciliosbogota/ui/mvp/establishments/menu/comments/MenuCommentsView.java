/*
 * Contract for the establishment comments screen: it shows a comment container and, separately, a
 * comment count.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.comments;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.comments.EstablishmentCommentContainer;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface MenuCommentsView extends DeliveryView{
    void showComments(EstablishmentCommentContainer commentContainer);

    /**
     * The count arrives as its own boxed Integer, apart from the comment container.
     */
    void showCommentCount(Integer size);
}
