package app.core.impl;

import app.core.common.component.AppComponent;

public class DefaultAppComponent implements AppComponent {
}
