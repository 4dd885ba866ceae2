/*
 * Controller for the about screen; its initialization performs no setup at all.
 */
package ap.uni.presenter.about;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

public class AboutPresenter implements Initializable {

    @Override
    public void initialize(URL location, ResourceBundle bundle) {
    }
}
