package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.ui.about.contact.ContactView;

/**
 * Click handler that starts an activity from the owner's context, either composing an e-mail or
 * opening a link; both owner and target are cast on each click, so they must be a ContactView and
 * a String.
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
  public final void onClick(View paramView)
  {
    int mode = this.mode;
    if (mode != 0)
    {
      if (mode != 1)
      {
        // Any mode other than 0 or 1 throws a NullPointerException here.
        throw null;
      }
      Intent localIntent2 = new Intent("android.intent.action.VIEW", Uri.parse((String)target));
      ((ContactView)owner).context.startActivity(localIntent2);
      return;
    }
    // SENDTO with a mailto URI limits the chooser to e-mail apps, with target as the recipient.
    Intent localIntent1 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", (String)target, null));
    ((ContactView)owner).context.startActivity(localIntent1);
  }
}
