/*
 * Both overloads throw a NullPointerException through `throw null`, whatever the argument.
 */
package app.misc.stub;

public class UnsupportedStub {

    public void unsupportedOperation() {
        throw null;
    }

    public void unsupportedOperation(String string) {
        throw null;
    }
}
