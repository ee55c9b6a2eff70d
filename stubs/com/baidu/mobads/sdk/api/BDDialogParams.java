// Stand-in for the Baidu Mobads SDK: how its download dialog looks (the stand-in's ads download nothing).
package com.baidu.mobads.sdk.api;

public final class BDDialogParams {
    private final int dialogType;
    private final int animStyle;

    private BDDialogParams(int dialogType, int animStyle) {
        this.dialogType = dialogType;
        this.animStyle = animStyle;
    }

    public static final class Builder {
        private int dialogType;
        private int animStyle;

        public Builder setDlDialogType(int type) {
            this.dialogType = type;
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            this.animStyle = style;
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams(dialogType, animStyle);
        }
    }
}
