/*
 * Holds an immutable key/value string pair with value equality on both strings.
 */
package app.crashreport;

import strings.StringBuilderHelper;

public final class CustomAttributeModel extends CustomAttributeBase {

    public final String key;
    public final String value;

    public CustomAttributeModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CustomAttributeBase)) {
            return false;
        }
        CustomAttributeModel other = (CustomAttributeModel) ((CustomAttributeBase) obj);
        // equals is called on both key and value, so neither may be null.
        return this.key.equals(other.key) && this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // The key hash is XORed with 1000003 and multiplied before the value hash is XORed in, so
        // key and value are weighted differently.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CustomAttribute{key=");
        builder.append(this.key);
        builder.append(", value=");
        // The helper finishes the text with the value and a closing brace.
        return StringBuilderHelper.appendAndBuild(builder, this.value, "}");
    }
}
