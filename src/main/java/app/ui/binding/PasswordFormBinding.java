/*
 * Holds the views of an admin password form. The constructor takes 29 views and keeps 19 under new
 * names; the title and pass-box container layouts, the two title texts, refresh_russia_pswd and
 * russia_server_title are dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PasswordFormBinding {

    /**
     * Renames worth knowing: new_password_name becomes nameEdit, new_password_description becomes
     * descriptionEdit, cancel_add_new_button becomes closeButton and progress_bar becomes
     * progressPTI.
     */
    public PasswordFormBinding(RelativeLayout root, Button back_button, Button save_button, Button delete_button, Button edit_button, EditText new_password_name, RelativeLayout new_password_title_container, Button add_new_button, EditText new_password_description, RelativeLayout new_password_container1, Button cancel_add_new_button, ImageView usa_loading, ImageView uk_loading, ImageView russia_loading, ImageView usa_done, ImageView uk_done, ImageView russia_done, TextView title_1, TextView title_2, ProgressBar progress_bar, EditText russia_pass_box, RelativeLayout russia_pass_box_container, RelativeLayout russia_pass_container, TextView refresh_russia_pswd, TextView russia_server_title, EditText uk_pass_box, RelativeLayout uk_pass_box_container, EditText usa_pass_box, RelativeLayout usa_pass_box_container) {
        this.root = root;
        this.backButton = back_button;
        this.saveButton = save_button;
        this.deleteButton = delete_button;
        this.editButton = edit_button;
        this.nameEdit = new_password_name;
        this.addButton = add_new_button;
        this.descriptionEdit = new_password_description;
        this.closeButton = cancel_add_new_button;
        // The numbered images follow country order: firstImage to thirdImage are the USA, UK and
        // Russia loading images, and fourthImage to sixthImage the USA, UK and Russia done images.
        this.firstImage = usa_loading;
        this.secondImage = uk_loading;
        this.thirdImage = russia_loading;
        this.fourthImage = usa_done;
        this.fifthImage = uk_done;
        this.sixthImage = russia_done;
        this.progressPTI = progress_bar;
        // The three password boxes are stored in Russia, UK, USA order, the reverse of their field
        // names' usual country listing, so match by name rather than position.
        this.russiaPassEdit = russia_pass_box;
        this.ukPassEdit = uk_pass_box;
        this.usaPassEdit = usa_pass_box;
    }

    public final RelativeLayout root;
    public final Button backButton;
    public final Button saveButton;
    public final Button deleteButton;
    public final Button editButton;
    public final EditText nameEdit;
    public final Button addButton;
    public final EditText descriptionEdit;
    public final Button closeButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final ProgressBar progressPTI;
    public final EditText russiaPassEdit;
    public final EditText ukPassEdit;
    public final EditText usaPassEdit;


}
