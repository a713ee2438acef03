package app.core.sectionlist.holder;

import android.view.View;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;

import e.a.sectionlist.SectionListener;

/** A recommended article of the shop (an info module); a tap opens it. */
public class ImageHolder extends ItemHolder {

    public ImageHolder(View itemView, SectionListener listener) {
        super(itemView, listener);
    }

    @Override
    public void show(Object value) {
        // The value must be an InfoModuleItemOfficial, or this throws ClassCastException.
        InfoModuleItemOfficial module = (InfoModuleItemOfficial) value;
        show(module.PicUrl, module.Title);
    }
}
