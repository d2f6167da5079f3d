// Stand-in for a screen of the cross-promotion SDK: the same plain "More games" screen.
package com.jalreto.mmusia.activities;

public class MMUSIABeforeExitActivity extends MMUSIAMoreGamesActivity {
}
