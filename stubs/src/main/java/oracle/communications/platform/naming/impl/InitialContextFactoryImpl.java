// Stand-in for the application server's naming service.
package oracle.communications.platform.naming.impl;

import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import oracle.communications.platform.transaction.impl.UserTransactionImpl;

/**
 * The initial context factory named in jndi.properties. Its context knows one name,
 * java:comp/UserTransaction, the current thread's transaction; any other name is not found.
 */
public class InitialContextFactoryImpl implements InitialContextFactory {

	public static final String USER_TRANSACTION = "java:comp/UserTransaction";

	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		return new ContextImpl(environment);
	}

	/**
	 * A read-only context: lookups only.
	 */
	static class ContextImpl implements Context {

		private final Hashtable<Object, Object> environment = new Hashtable<Object, Object>();

		ContextImpl(Hashtable<?, ?> environment) {
			if (environment != null) {
				this.environment.putAll(environment);
			}
		}

		/**
		 * Only java:comp/UserTransaction resolves, to UserTransactionImpl.getCurrent(); every
		 * other name throws NameNotFoundException in this stub, where an application server's
		 * naming service also holds its other bound resources.
		 */
		public Object lookup(String name) throws NamingException {
			if (USER_TRANSACTION.equals(name)) {
				return UserTransactionImpl.getCurrent();
			}
			throw new NameNotFoundException(name);
		}

		public Object lookup(Name name) throws NamingException {
			return lookup(name.toString());
		}

		/**
		 * This bind and every other write or listing method below throws
		 * OperationNotSupportedException in this stub, so nothing can be added to the names it
		 * resolves.
		 */
		public void bind(Name name, Object obj) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void bind(String name, Object obj) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void rebind(Name name, Object obj) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void rebind(String name, Object obj) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void unbind(Name name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void unbind(String name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void rename(Name oldName, Name newName) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void rename(String oldName, String newName) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void destroySubcontext(Name name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public void destroySubcontext(String name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public Context createSubcontext(Name name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public Context createSubcontext(String name) throws NamingException {
			throw new OperationNotSupportedException();
		}

		public Object lookupLink(Name name) throws NamingException {
			return lookup(name);
		}

		public Object lookupLink(String name) throws NamingException {
			return lookup(name);
		}

		public NameParser getNameParser(Name name) throws NamingException {
			return CompositeName::new;
		}

		public NameParser getNameParser(String name) throws NamingException {
			return CompositeName::new;
		}

		public Name composeName(Name name, Name prefix) throws NamingException {
			return ((Name) prefix.clone()).addAll(name);
		}

		public String composeName(String name, String prefix) throws NamingException {
			return prefix == null || prefix.isEmpty() ? name : prefix + "/" + name;
		}

		public Object addToEnvironment(String propName, Object propVal) throws NamingException {
			return environment.put(propName, propVal);
		}

		public Object removeFromEnvironment(String propName) throws NamingException {
			return environment.remove(propName);
		}

		public Hashtable<?, ?> getEnvironment() throws NamingException {
			return new Hashtable<Object, Object>(environment);
		}

		public void close() throws NamingException {
		}

		public String getNameInNamespace() throws NamingException {
			return "";
		}
	}
}
