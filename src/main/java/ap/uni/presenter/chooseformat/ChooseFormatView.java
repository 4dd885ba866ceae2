package ap.uni.presenter.chooseformat;

import ap.airhacks.afterburner.views.FXMLView;

public class ChooseFormatView extends FXMLView {
}
