package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.ui.about.contact.ContactView;

/**
 * Click handler whose action depends on mode; owner must be a ContactView, whose context starts
 * the activity, and target a String.
 */
public final class IntentClickListener
  implements View.OnClickListener
{
  // 0 = compose an e-mail to target, 1 = open target as a link
  public final int mode;
  public final Object owner;
  public final Object target;

  public IntentClickListener(int mode, Object owner, Object target)
  {
    this.mode = mode;
    this.owner = owner;
    this.target = target;
  }

  @Override
  public final void onClick(View view)
  {
    // Mode 1 views target parsed as a URI; mode 0 skips here to the mailto branch below.
    if (mode != 0)
    {
      if (mode != 1)
      {
        // Throwing null raises a NullPointerException, so any other mode starts nothing.
        throw null;
      }
      ((ContactView)owner).context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String)target)));
      return;
    }
    ((ContactView)owner).context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", (String)target, null)));
  }
}
