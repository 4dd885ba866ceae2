package ap.uni.presenter.about;

import ap.airhacks.afterburner.views.FXMLView;

public class AboutView extends FXMLView {
}
