// Stand-in for RxLifecycle 2.x components (the served aar extends the old support-library activity): the app only extends it.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
