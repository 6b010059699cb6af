/*
 * Binds comments into item_comment rows through the base class s1, with CommentDiffCallback for
 * diffing. Two caller-owned maps keyed by comment id take precedence over the comment's own data:
 * one holds local likes, the other local like counts. A full bind fills the avatar, author, body,
 * relative date and count, wires the count, like and options clicks to the two callbacks, and
 * colours the like text. A payload bind first repeats the full bind, then recolours the like text
 * or rewrites the count, and plays the like animation unless the payload says not to.
 */
package app.dalraro.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.Author;
import com.pelvitec.soundsofplanetsandspace.model.Comment;
import com.pelvitec.soundsofplanetsandspace.model.CommentLike;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.CommentLikesUpdate;

import de.hdodenhof.circleimageview.CircleImageView;

import e.h.d.q.s_2;

import java.util.Date;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.DiffUtil;
import t.x.s1;

import unnamed.AndroidUtilsKt;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

public final class CommentsAdapter extends s1 {
   /**
    * Keyed by comment id. The full bind checks only whether a key is present, while the payload
    * bind reads the entry's getLike value.
    */
   public final Map<String, CommentLike> commentLikeLocalCache;
   /**
    * Keyed by comment id. In a full bind an entry takes precedence over Comment.getLikes. For the
    * COMMENT_COUNT_UPDATE_EVENT payload it is the only source, and a missing entry shows 0.
    */
   public final Map<String, Integer> commentLikeCountLocalCache;
   /**
    * Invoked with a CommentLikesUpdate when a row's like text or count text is clicked.
    */
   public final y.q.b.l<CommentLikesUpdate, y.m> clickListener;
   /**
    * Invoked with the row's comment when its options button is clicked.
    */
   public final y.q.b.l<Comment, y.m> reportPostListener;
   /**
    * Holds no state, so every adapter instance shares this one callback.
    */
   public static final app.dalraro.comments.CommentsAdapter.CommentDiffCallback diffCallback = new app.dalraro.comments.CommentsAdapter.CommentDiffCallback(null);

   public CommentsAdapter(Map<String, CommentLike> commentLikeLocalCache, Map<String, Integer> commentLikeCountLocalCache,
         y.q.b.l<? super CommentLikesUpdate, y.m> clickListener, y.q.b.l<? super Comment, y.m> reportPostListener) {
      super(diffCallback, null, null, 6);
      y.q.c.j.e(commentLikeLocalCache, "commentLikeLocalCache");
      y.q.c.j.e(commentLikeCountLocalCache, "commentLikeCountLocalCache");
      y.q.c.j.e(clickListener, "clickListener");
      y.q.c.j.e(reportPostListener, "reportPostListener");
      this.commentLikeLocalCache = commentLikeLocalCache;
      this.commentLikeCountLocalCache = commentLikeCountLocalCache;
      this.clickListener = (y.q.b.l<CommentLikesUpdate, y.m>)clickListener;
      this.reportPostListener = (y.q.b.l<Comment, y.m>)reportPostListener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast relies on every holder coming from this adapter's onCreateViewHolder.
      CommentsAdapter.CommentViewHolder viewHolder = (CommentsAdapter.CommentViewHolder)holder;
      y.q.c.j.e(viewHolder, "holder");
      // The row's comment comes from D(position). A null result skips all binding, and the row
      // keeps the values from its previous bind.
      Comment comment = (Comment)this.D(position);
      if(comment != null) {
         y.q.b.l<CommentLikesUpdate, y.m> likeListener = this.clickListener;
         y.q.b.l<Comment, y.m> reportPost = this.reportPostListener;
         y.q.c.j.e(comment, "comment");
         y.q.c.j.e(likeListener, "clickListener");
         y.q.c.j.e(reportPost, "reportPost");
         View itemView = viewHolder.itemView;
         CommentsAdapter adapter = CommentsAdapter.this;
         e.c.a.j requestManager = e.c.a.c.f(itemView);
         Author author = comment.getAuthor();
         String dateText = "";
         String pic;
         // A missing author or picture becomes an empty string, which is still passed to the
         // avatar request along with ic_astronaut.
         if(author == null || (pic = author.getPic()) == null) {
            pic = "";
         }
         ((e.c.a.i)requestManager.p(pic).p(R.drawable.ic_astronaut)).J((CircleImageView)viewHolder.itemView.findViewById(R.id.profile_iv));
         TextView authorView = (TextView)itemView.findViewById(R.id.comment_author);
         Author commentAuthor = comment.getAuthor();
         // authorName holds the fallback until a non-null author name replaces it further down.
         // That later value is what comment_author finally shows.
         String authorName = "Unknown";
         String name;
         if(commentAuthor == null || (name = commentAuthor.getName()) == null) {
            name = "Unknown";
         }
         authorView.setText(name);
         ((TextView)itemView.findViewById(R.id.comment_tv)).setText(comment.getCommentBody());
         TextView dateView = (TextView)itemView.findViewById(R.id.date_tv);
         com.google.firebase.Timestamp created = comment.getCreated();
         Date date;
         // A null created timestamp, or a null result from formatRelativeTime, leaves the date
         // text empty.
         if(created == null) {
            date = null;
         } else {
            date = created.toDate();
         }
         if(date != null) {
            String relativeTime = AndroidUtilsKt.formatRelativeTime(date);
            if(relativeTime != null) {
               dateText = relativeTime;
            }
         }
         dateView.setText(dateText);
         TextView authorNameView = (TextView)itemView.findViewById(R.id.comment_author);
         Author nameAuthor = comment.getAuthor();
         if(nameAuthor != null) {
            String authorNameValue = nameAuthor.getName();
            if(authorNameValue != null) {
               authorName = authorNameValue;
            }
         }
         authorNameView.setText(authorName);
         TextView countView = (TextView)itemView.findViewById(R.id.comment_count_tv);
         // Count precedence is the local cache entry, then Comment.getLikes, then 0. With no entry
         // and getLikes 4, likeCount is 4. An entry of 5 gives 5 whatever getLikes holds.
         Integer cachedCount = adapter.commentLikeCountLocalCache.get(comment.getId());
         int likeCount;
         if(cachedCount == null && (cachedCount = comment.getLikes()) == null) {
            likeCount = 0;
         } else {
            likeCount = cachedCount;
         }
         countView.setText(y.q.c.j.i(" \u2022 ", Integer.valueOf(likeCount)));
         ((TextView)itemView.findViewById(R.id.comment_count_tv)).setOnClickListener(new CommentCountClickListener(itemView));
         ((TextView)itemView.findViewById(R.id.comment_like)).setOnClickListener(new CommentLikeClickListener(likeListener, comment, viewHolder));
         // Only whether the id is in the like cache is checked here, not the entry's getLike
         // value. The payload bind checks that value instead. Listeners above are set anew on
         // every bind, so each captures this bind's comment and holder.
         if(adapter.commentLikeLocalCache.containsKey(comment.getId())) {
            s_2 currentUser = AndroidUtilsKt.getCurrentUser();
            // Liked comments are highlighted only for signed-in, non-anonymous users
            if(y.q.c.j.a(currentUser != null ? Boolean.valueOf(currentUser.V()) : null, Boolean.FALSE)) {
               ((TextView)itemView.findViewById(R.id.comment_like))
                     .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorLike));
            } else {
               ((TextView)itemView.findViewById(R.id.comment_like))
                     .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.light_gray));
            }
         } else {
            ((TextView)itemView.findViewById(R.id.comment_like))
                  .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.light_gray));
         }

         ((ImageButton)itemView.findViewById(R.id.options_ib)).setOnClickListener(new ReportClickListener(reportPost, comment));
         y.q.c.j.d(itemView,
               "itemView.apply {\n\n                Glide.with(this)\n                    .load(comment.author?.pic ?: \"\")\n                    .placeholder(R.drawable.ic_astronaut)\n                    .into(itemView.profile_iv)\n\n                comment_author.text = comment.author?.name ?: \"Unknown\"\n                comment_tv.text = comment.commentBody\n\n                date_tv.text = comment.created?.toDate()?.displayRelativeTimeSpan() ?: \"\"\n\n                comment_author.text = comment.author?.name ?: \"Unknown\"\n\n                comment_count_tv.text =\n                    \" \\u2022 ${commentLikeCountLocalCache[comment.id] ?: (comment.likes ?: 0)}\"\n\n                comment_count_tv.setOnClickListener {\n                    comment_like.performClick()\n                }\n                comment_like.setOnClickListener {\n                    clickListener(CommentLikesUpdate(comment, bindingAdapterPosition, null))\n                }\n\n                if (commentLikeLocalCache.contains(comment.id) && userAccount?.isAnonymous == false) {\n                    comment_like.setTextColor(ContextCompat.getColor(context, R.color.colorLike))\n                } else {\n                    comment_like.setTextColor(ContextCompat.getColor(context, R.color.light_gray))\n                }\n\n                options_ib.setOnClickListener { reportPost.invoke(comment) }\n            }");
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      RecyclerView.ViewHolder viewHolder = (CommentsAdapter.CommentViewHolder)holder;
      y.q.c.j.e(viewHolder, "holder");
      y.q.c.j.e(payloads, "payloads");
      // The payload path first redoes the whole bind, so the steps below only adjust what it set.
      onBindViewHolder(viewHolder, position);
      // An empty list means a plain rebind and stops here. Only the first payload is looked at,
      // and any later ones are ignored.
      if(!payloads.isEmpty()) {
         Object payload = CollectionsKt.first(payloads);
         // COMMENT_LIKE_UPDATE_EVENT and COMMENT_COUNT_UPDATE_EVENT_NO_ANIM go on to the colour
         // update, and COMMENT_COUNT_UPDATE_EVENT rewrites the count. Any other payload changes
         // nothing beyond the full bind.
         if(!y.q.c.j.a(payload, "COMMENT_LIKE_UPDATE_EVENT") && !y.q.c.j.a(payload, "COMMENT_COUNT_UPDATE_EVENT_NO_ANIM")) {
            if(y.q.c.j.a(payload, "COMMENT_COUNT_UPDATE_EVENT")) {
               TextView countView = (TextView)viewHolder.itemView.findViewById(R.id.comment_count_tv);
               Comment comment = (Comment)this.D(position);
               // Here the count comes only from the local cache. A comment whose getLikes is 7 but
               // has no cache entry shows 0 after this payload.
               Integer count = this.commentLikeCountLocalCache.get(comment != null ? comment.getId() : null);
               countView.setText(y.q.c.j.i(" \u2022 ", Integer.valueOf(count != null ? count.intValue() : 0)));
            }
   
            return;
         }
 
         TextView likeView = (TextView)viewHolder.itemView.findViewById(R.id.comment_like);
         Comment comment = (Comment)this.D(position);
         // A missing entry or a null getLike counts as not liked. Unlike the full bind, the
         // current user is not checked here.
         CommentLike like = this.commentLikeLocalCache.get(comment != null ? comment.getId() : null);
         Boolean likeValue;
         boolean liked;
         if(like != null && (likeValue = like.getLike()) != null) {
            liked = likeValue;
         } else {
            liked = false;
         }

         if(liked) {
            likeView.setTextColor(ContextCompat.getColor(likeView.getContext(), R.color.colorLike));
         } else {
            likeView.setTextColor(ContextCompat.getColor(likeView.getContext(), R.color.light_gray));
         }

         // The NO_ANIM payload only recolours. COMMENT_LIKE_UPDATE_EVENT also plays
         // comment_like_bonce_animation on the like text.
         if(!y.q.c.j.a(CollectionsKt.first(payloads), "COMMENT_COUNT_UPDATE_EVENT_NO_ANIM")) {
            y.q.c.j.d(likeView, "commentTv");
            Object[] logArgs = new Object[0];
            Timber.Tree logger = Timber.asTree();
            logger.d("animateTextView 1", logArgs);
            Animation animation = AnimationUtils.loadAnimation(likeView.getContext(), R.anim.comment_like_bonce_animation);
            logger.d("animateTextView 2");
            likeView.startAnimation(animation);
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      y.q.c.j.e(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
      y.q.c.j.d(view, "view");
      return new app.dalraro.comments.CommentsAdapter.CommentViewHolder(view);
   }

   /**
    * Keeps no view references, so every bind looks views up by id on itemView.
    */
   public final class CommentViewHolder extends RecyclerView.ViewHolder {
      public CommentViewHolder(View view) {
         super(view);
         y.q.c.j.e(CommentsAdapter.this, "this$0");
         y.q.c.j.e(view, "view");
      }
   }

   /**
    * Item identity is judged from the two comments' ids alone and content from the whole Comment
    * objects, each pair being given to y.q.c.j.a.
    */
   public static final class CommentDiffCallback extends DiffUtil.ItemCallback {
      public CommentDiffCallback(y.q.c.f marker) {
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         Comment oldComment = (Comment)oldItem;
         Comment newComment = (Comment)newItem;
         y.q.c.j.e(oldComment, "oldItem");
         y.q.c.j.e(newComment, "newItem");
         return y.q.c.j.a(oldComment, newComment);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         Comment oldComment = (Comment)oldItem;
         Comment newComment = (Comment)newItem;
         y.q.c.j.e(oldComment, "oldItem");
         y.q.c.j.e(newComment, "newItem");
         return y.q.c.j.a(oldComment.getId(), newComment.getId());
      }
   }
}
