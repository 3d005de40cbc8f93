package host;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.ws.InventoryWSPort;
import oracle.communications.inventory.webservice.ws.InventoryWSPortImpl;
import weblogic.wsee.connection.Connection;
import weblogic.wsee.connection.transport.servlet.HttpServerTransport;
import weblogic.wsee.message.Dispatcher;

/**
 * Stand-in for the application server: it does the server's part for the endpoint and no more. It
 * makes InventoryWSPortImpl, builds the JAX-RPC handlers of the chain its @HandlerChain names, and
 * hands the endpoint a servlet endpoint context whose message context is a SAAJ-backed SOAP message
 * context. Then, for each request file on the command line (java.beans.XMLDecoder format), it calls
 * the operation of InventoryWSPort whose one parameter has the request's type, with the handlers'
 * handleRequest before and handleResponse (or handleFault) after, and prints the response with
 * XMLEncoder, or the fault. All files of one run share this JVM, so one inventory.
 * <p>
 * Arguments: request files; "--attach FILE" puts FILE on the next request as a SOAP attachment (content
 * id = file name); the word "getRemoteAddress" calls that method and prints its answer. An attachment on
 * a response is written to a file in the current directory named by its content id.
 */
public class InventoryWSHost {

	private final PrintStream out;

	private final InventoryWSPortImpl endpoint;

	private final List<Handler> handlers;

	private final HostMessageContext context;

	private final MessageFactory messages;

	public InventoryWSHost(PrintStream out) throws Exception {
		this.out = out;
		endpoint = new InventoryWSPortImpl();
		handlers = handlerChain(InventoryWSPortImpl.class);
		HttpServletRequest caller = servletRequest(InetAddress.getLoopbackAddress());
		context = new HostMessageContext(new Dispatcher(new Connection(new HttpServerTransport(caller))));
		messages = MessageFactory.newInstance();
		endpoint.init(new HostEndpointContext(context));
	}

	public static void main(String[] args) throws Exception {
		InventoryWSHost host = new InventoryWSHost(System.out);
		File attachment = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--attach")) {
				if (++i == args.length)
					throw new IllegalArgumentException("--attach needs a file");
				attachment = new File(args[i]);
			} else if (args[i].equals("getRemoteAddress")) {
				host.out.println("== getRemoteAddress");
				host.out.println(host.endpoint.getRemoteAddress());
			} else {
				host.call(new File(args[i]), attachment);
				attachment = null;
			}
		}
		host.out.flush();
	}

	/**
	 * Runs one request file through the handler chain and the endpoint, and prints the outcome.
	 */
	public void call(File requestFile, File attachment) throws Exception {
		Object request = read(requestFile);
		Method operation = operation(request.getClass());
		String operationName = Character.toUpperCase(operation.getName().charAt(0)) + operation.getName().substring(1);
		WebMethod webMethod = operation.getAnnotation(WebMethod.class);
		String soapAction = webMethod != null && !webMethod.action().isEmpty() ? webMethod.action() : operationName;
		out.println("== " + requestFile.getPath() + ": " + operationName);

		SOAPMessage requestMessage = message(soapAction);
		if (attachment != null) {
			byte[] content = Files.readAllBytes(attachment.toPath());
			AttachmentPart part = requestMessage.createAttachmentPart();
			part.setContentId(attachment.getName());
			part.setRawContentBytes(content, 0, content.length, "application/octet-stream");
			requestMessage.addAttachmentPart(part);
		}
		context.startCall(requestMessage, operationName);

		// JAX-RPC order: handleRequest in chain order until one says stop, then back in reverse order
		// through the handlers that ran.
		int ran = 0;
		boolean go = true;
		while (go && ran < handlers.size())
			go = handlers.get(ran++).handleRequest(context);
		Object response = null;
		Throwable fault = null;
		if (go) {
			try {
				response = operation.invoke(endpoint, request);
			} catch (InvocationTargetException e) {
				fault = e.getCause();
			}
		}
		// The response message carries the call's SOAPAction header too: the handlers read it on the way back.
		context.setMessage(message(soapAction));
		for (int i = ran - 1; i >= 0; i--) {
			Handler handler = handlers.get(i);
			if (!(fault == null ? handler.handleResponse(context) : handler.handleFault(context)))
				break;
		}

		if (!go)
			out.println("stopped by handler " + handlers.get(ran - 1).getClass().getName());
		else if (fault != null)
			printFault(fault);
		else
			printResponse(response);
		saveAttachments(context.getMessage());
	}

	/**
	 * The operation of InventoryWSPort whose single parameter takes the request.
	 */
	private static Method operation(Class<?> requestType) {
		for (Method method : InventoryWSPort.class.getMethods()) {
			if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == requestType)
				return method;
		}
		throw new IllegalArgumentException("no operation of InventoryWSPort takes a " + requestType.getName());
	}

	private Object read(File file) throws IOException {
		List<Exception> problems = new ArrayList<Exception>();
		ExceptionListener listener = problems::add;
		try (InputStream in = new FileInputStream(file);
				XMLDecoder decoder = new XMLDecoder(in, null, listener, InventoryWSHost.class.getClassLoader())) {
			Object request = decoder.readObject();
			if (!problems.isEmpty())
				throw new IllegalArgumentException("cannot read " + file + ": " + problems.get(0), problems.get(0));
			return request;
		}
	}

	private SOAPMessage message(String soapAction) throws SOAPException {
		SOAPMessage message = messages.createMessage();
		message.getMimeHeaders().setHeader("SOAPAction", soapAction);
		return message;
	}

	private void printResponse(Object response) {
		// XMLEncoder closes its stream when done; standard output has to stay open for the next call.
		OutputStream keepOpen = new FilterOutputStream(out) {
			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
			}

			@Override
			public void close() throws IOException {
				flush();
			}
		};
		try (ResponseEncoder encoder = new ResponseEncoder(keepOpen)) {
			encoder.writeObject(response);
		}
		out.println();
	}

	private void printFault(Throwable fault) {
		out.println("fault: " + fault.getClass().getName());
		ApplicationFaultType info = fault instanceof InventoryFaultType ? ((InventoryFaultType) fault).getFaultInfo() : null;
		if (info != null) {
			out.println("errorCode: " + info.getErrorCode());
			out.println("errorMessage: " + info.getErrorMessage());
		} else {
			out.println("message: " + fault.getMessage());
			if (!(fault instanceof InventoryFaultType))
				fault.printStackTrace();
		}
	}

	/**
	 * Writes each attachment of a response message to a file in the current directory named by its
	 * content id.
	 */
	private void saveAttachments(SOAPMessage message) throws SOAPException, IOException {
		Iterator<?> parts = message.getAttachments();
		while (parts.hasNext()) {
			AttachmentPart part = (AttachmentPart) parts.next();
			String contentId = part.getContentId().replace("<", "").replace(">", "");
			File file = new File(new File(contentId).getName());
			byte[] content = part.getRawContentBytes();
			Files.write(file.toPath(), content);
			out.println("attachment " + contentId + " (" + part.getContentType() + ", " + content.length + " bytes) written to "
					+ file.getPath());
		}
	}

	/**
	 * Builds the handlers of the chain that the endpoint class's @HandlerChain names: its file is a
	 * resource beside the class, in the JSR-181 handler-config format (handler-chain, handler-chain-name,
	 * handler with handler-class and init-param). Each handler gets init(HandlerInfo) with its class and
	 * init parameters.
	 */
	private static List<Handler> handlerChain(Class<?> endpointClass) throws Exception {
		List<Handler> chain = new ArrayList<Handler>();
		HandlerChain annotation = endpointClass.getAnnotation(HandlerChain.class);
		if (annotation == null)
			return chain;
		URL file = endpointClass.getResource(annotation.file());
		if (file == null)
			throw new IllegalStateException("handler chain file " + annotation.file() + " not found beside " + endpointClass.getName());
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(file.toString()).getDocumentElement();
		for (Element chainElement : children(root, "handler-chain")) {
			String name = text(chainElement, "handler-chain-name");
			if (!annotation.name().isEmpty() && !annotation.name().equals(name))
				continue;
			for (Element handlerElement : children(chainElement, "handler")) {
				Class<?> type = Class.forName(text(handlerElement, "handler-class"), true, endpointClass.getClassLoader());
				Map<String, String> config = new HashMap<String, String>();
				for (Element param : children(handlerElement, "init-param"))
					config.put(text(param, "param-name"), text(param, "param-value"));
				Handler handler = (Handler) type.getDeclaredConstructor().newInstance();
				handler.init(new HandlerInfo(type, config, new QName[0]));
				chain.add(handler);
			}
			return chain;
		}
		throw new IllegalStateException("no handler chain " + annotation.name() + " in " + annotation.file());
	}

	private static List<Element> children(Element parent, String localName) {
		List<Element> found = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && localName.equals(node.getLocalName()))
				found.add((Element) node);
		}
		return found;
	}

	private static String text(Element parent, String localName) {
		List<Element> found = children(parent, localName);
		return found.isEmpty() ? null : found.get(0).getTextContent().trim();
	}

	/**
	 * The caller's servlet request: it answers who called (getRemoteAddr, getRemoteHost) and nothing
	 * else.
	 */
	private static HttpServletRequest servletRequest(InetAddress caller) {
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getRemoteAddr":
						return caller.getHostAddress();
					case "getRemoteHost":
						return caller.getHostName();
					case "equals":
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					case "toString":
						return "servlet request from " + caller.getHostAddress();
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
