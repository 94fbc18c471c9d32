/*
 * Empty base class that lets subclasses be serialized via java.io.Serializable.
 */
package app.model;

import java.io.Serializable;

public class SerializableBase implements Serializable {

}
