/*
 * Interface pairing a start and a stop method, both taking no arguments.
 */
package ui.widget.layout.callback;

public interface Callback {

  void start();

  void stop();

}
