package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.contract.viewmodel.RevisionViewModel;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.revisiondata.Revision;

public abstract class RevisionItemBinding extends androidx.databinding.ViewDataBinding {
    public final ShellImageView imageView;
    public final TextView titleText;
    public final ShellTextView subtitleView;
    public final TextView dateText;
    public String mLabel;
    public Revision mRevision;
    public RevisionViewModel mModel;
    public final static int DEFAULT_VALUE = 0;
    /**
     * contactIcon is stored as imageView, titleTv as titleText, siTvIcon as subtitleView and
     * tvDate as dateText. DEFAULT_VALUE is a compile-time constant 0.
     */
    public RevisionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellImageView contactIcon, TextView titleTv, ShellTextView siTvIcon, TextView tvDate) {
        super(bindingComponent, root, 0);
        this.imageView = contactIcon;
        this.titleText = titleTv;
        this.subtitleView = siTvIcon;
        this.dateText = tvDate;
    }
    public abstract void setLabel(String Label);

    public abstract void setRevision(Revision Revision);

    public abstract void setModel(RevisionViewModel Model);
}
