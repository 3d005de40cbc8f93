/*
 * An empty Serializable class with no fields or methods of its own.
 */
package com.bea.servers.wls90.wsee.attachment;

import java.io.Serializable;

public class Datahandler implements Serializable {
}
