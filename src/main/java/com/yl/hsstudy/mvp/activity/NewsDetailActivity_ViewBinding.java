/*
 * Connects NewsDetailActivity to its layout. The constructors look up required views, assign the
 * activity's package-private fields and attach debounced click listeners that forward to its
 * handler methods, and unbind reverses all of it. Unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseVideoDetailWithCommentActivity_ViewBinding;
import com.yl.hsstudy.widget.comment.CommentDragLayout;

public class NewsDetailActivity_ViewBinding extends BaseVideoDetailWithCommentActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private NewsDetailActivity target;

    /**
     * These clicked views are kept only so that unbind can detach their listeners.
     */
    private View collectionView;

    private View likeView;

    private View topBackView;

    private View writeCommentView;

    private View avatarView;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Binding an activity uses its window decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        // The base binding handles the inherited views before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws with the quoted field or method description if the layout
        // lacks that id.
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onCollectionClicked'");
        target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        collectionView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollectionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onLikeClicked'");
        target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeClicked();
            }
        });
        target.mReplyDragLayout = Utils.findRequiredViewAsType(source, R.id.common_drag_comments, "field 'mReplyDragLayout'", CommentDragLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.ll_empty, "field 'mEmptyView'");
        // The top back, write-comment and avatar views bind only a method, so no activity field is
        // assigned for them.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onTopBackClicked'");
        topBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'writeComment'");
        writeCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.writeComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onAvatarClicked'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared and listeners detached first, and the base binding releases its own
        // views last.
        target.tvCommentCount = null;
        target.mIvCollection = null;
        target.mIvLike = null;
        target.mReplyDragLayout = null;
        target.mEmptyView = null;

        collectionView.setOnClickListener(null);
        collectionView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        topBackView.setOnClickListener(null);
        topBackView = null;
        writeCommentView.setOnClickListener(null);
        writeCommentView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;

        super.unbind();
    }
}
