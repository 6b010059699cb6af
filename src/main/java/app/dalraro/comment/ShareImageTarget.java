/*
 * Glide target that turns a loaded story image into a share sheet for the story in shareUpdate. On
 * success it sends the title as the subject, a text made of the title, short description and a
 * read-more line, and the bitmap as a stream. The bitmap is saved through
 * DalraRoFragment.saveShareImage. On failure it shares the same text with no image and no subject.
 */
package app.dalraro.comment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoFragment;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.ShareUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class ShareImageTarget extends CustomTarget<Bitmap> {
    /**
     * The fragment that supplies the activity for saving the image and that starts the chooser in
     * both outcomes.
     */
    public final DalraRoDetailsFragment detailsFragment;
    public final ShareUpdate shareUpdate;

    public ShareImageTarget(
            DalraRoDetailsFragment detailsFragment,
            ShareUpdate shareUpdate) {
        super();

        this.detailsFragment = detailsFragment;
        this.shareUpdate = shareUpdate;

    }

    @Override public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        Intent share = new Intent();
        ShareUpdate shareUpdate = this.shareUpdate;
        Fragment fragment = this.detailsFragment;
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, shareUpdate.getStoryPost().getTitle());
        StringBuilder b = new StringBuilder().append(shareUpdate.getStoryPost().getTitle()).append("\n\n");
        String shortDescription = shareUpdate.getStoryPost().getShortDescription();
        // A missing description becomes empty. For example, a title Mars with no description
        // yields Mars, then three newlines, then the read-more line.
        if (shortDescription == null) {
            shortDescription = "";
        }
        share.putExtra(Intent.EXTRA_TEXT,
                b.append(shortDescription)
                        .append("\nRead More: https://play.google.com/store/apps/details?id=com.pelvitec.soundsofplanetsandspace")
                        .toString());

        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the image arrives, and then no share is started.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The bitmap is written out by saveShareImage, and only its Uri travels in the intent.
        Uri imageUri = DalraRoFragment.saveShareImage(activity, bitmap);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.setType("image/*");
        this.detailsFragment.startActivity(Intent.createChooser(share, "Share via"));
    }

    // Without the image, only the text is shared.
    @Override public void onLoadFailed(Drawable errorDrawable) {
        Intent share = new Intent();
        ShareUpdate shareUpdate = this.shareUpdate;
        share.setAction(Intent.ACTION_SEND);
        StringBuilder b = new StringBuilder().append(shareUpdate.getStoryPost().getTitle()).append("\n\n");
        String shortDescription = shareUpdate.getStoryPost().getShortDescription();
        // Same null-to-empty rule as the image path, so both outcomes produce identical text.
        if (shortDescription == null) {
            shortDescription = "";
        }
        share.putExtra(
                Intent.EXTRA_TEXT,
                b.append(shortDescription)
                        .append("\nRead More: https://play.google.com/store/apps/details?id=com.pelvitec.soundsofplanetsandspace")
                        .toString()
        );
        share.setType("text/plain");
        // Unlike the image path, no chooser title is passed here.
        Intent shareIntent = Intent.createChooser(share, null);
        this.detailsFragment.startActivity(shareIntent);
    }

    /**
     * Nothing from onResourceReady is kept, so there is nothing to release when Glide clears the
     * target.
     */
    @Override public void onLoadCleared(Drawable placeholder) {
    }
}
