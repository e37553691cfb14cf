/*
 * Matcher that accepts every type and alias; all instances are equal and share one hash code.
 */
package app.pem;

public class TrivialMatcher {
    public final boolean matches(String type, String alias) {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrivialMatcher)) {
            return false;
        } else {
            TrivialMatcher that = (TrivialMatcher) o;
            // matches always returns true, so any two instances are equal, which agrees with the
            // constant hashCode.
            return that == this || this.matches(null, null);
        }
    }

    @Override
    public int hashCode() {
        return 32;
    }
}
