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
 * a response is written to a file named by its content id, in the current directory unless the host
 * is given another.
 */
public class InventoryWSHost {

	private final PrintStream out;

	private final InventoryWSPortImpl endpoint;

	private final List<Handler> handlers;

	private final HostMessageContext context;

	private final MessageFactory messages;

	/**
	 * Where response attachments are written.
	 */
	private final File attachmentDirectory;

	/**
	 * A host that prints to out and writes response attachments to the current directory.
	 */
	public InventoryWSHost(PrintStream out) throws Exception {
		this(out, new File("."));
	}

	public InventoryWSHost(PrintStream out, File attachmentDirectory) throws Exception {
		this.out = out;
		this.attachmentDirectory = attachmentDirectory;
		endpoint = new InventoryWSPortImpl();
		handlers = handlerChain(InventoryWSPortImpl.class);
		HttpServletRequest caller = servletRequest(InetAddress.getLoopbackAddress());
		context = new HostMessageContext(new Dispatcher(new Connection(new HttpServerTransport(caller))));
		messages = MessageFactory.newInstance();
		endpoint.init(new HostEndpointContext(context));
	}

	public static void main(String[] args) throws Exception {
		new InventoryWSHost(System.out).run(args);
	}

	/**
	 * Runs the command line: request files in order, each with the attachment named just before it.
	 */
	public void run(String[] args) throws Exception {
		File attachment = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--attach")) {
				if (++i == args.length)
					throw new IllegalArgumentException("--attach needs a file");
				attachment = new File(args[i]);
			} else if (args[i].equals("getRemoteAddress")) {
				out.println("== getRemoteAddress");
				out.println(endpoint.getRemoteAddress());
			} else {
				call(new File(args[i]), attachment);
				attachment = null;
			}
		}
		out.flush();
	}

	/**
	 * Runs one request file through the handler chain and the endpoint, prints the outcome and saves
	 * the response's attachments.
	 */
	public void call(File requestFile, File attachment) throws Exception {
		Object request = read(requestFile);
		out.println("== " + requestFile.getPath() + ": " + operationName(operation(request.getClass())));
		byte[] content = attachment == null ? null : Files.readAllBytes(attachment.toPath());
		try {
			Object response = invoke(request, attachment == null ? null : attachment.getName(), content);
			if (response == null)
				out.println("no response: a handler stopped the call");
			else
				printResponse(response);
		} catch (Throwable fault) {
			printFault(fault);
		}
		saveAttachments(getResponseMessage());
	}

	/**
	 * Calls the operation of InventoryWSPort that takes the request, as the server does: a SOAP
	 * request message (with the attachment, when content is given, under the content id name), the
	 * handlers' handleRequest in chain order, the endpoint, then handleResponse (or handleFault) back
	 * in reverse order through the handlers that ran. Returns the response, or null when a handler
	 * stopped the call; throws the endpoint's fault, or the exception a handler threw.
	 */
	public Object invoke(Object request, String name, byte[] content) throws Throwable {
		Method operation = operation(request.getClass());
		String operationName = operationName(operation);
		WebMethod webMethod = operation.getAnnotation(WebMethod.class);
		String soapAction = webMethod != null && !webMethod.action().isEmpty() ? webMethod.action() : operationName;

		SOAPMessage requestMessage = message(soapAction);
		if (content != null) {
			AttachmentPart part = requestMessage.createAttachmentPart();
			part.setContentId(name);
			part.setRawContentBytes(content, 0, content.length, "application/octet-stream");
			requestMessage.addAttachmentPart(part);
		}
		context.startCall(requestMessage, operationName);

		int ran = 0;
		boolean go = true;
		Object response = null;
		Throwable fault = null;
		try {
			while (go && ran < handlers.size()) {
				go = handlers.get(ran).handleRequest(context);
				ran++;
			}
			if (go)
				response = operation.invoke(endpoint, request);
		} catch (InvocationTargetException e) {
			fault = e.getCause();
		} catch (RuntimeException e) {
			// a handler's: the server answers it with a fault
			fault = e;
		}
		// A handler that stopped the call has set the response message itself. Otherwise the response
		// message carries the call's SOAPAction header too: the handlers read it on the way back.
		if (go)
			context.setMessage(message(soapAction));
		for (int i = ran - 1; i >= 0; i--) {
			Handler handler = handlers.get(i);
			if (!(fault == null ? handler.handleResponse(context) : handler.handleFault(context)))
				break;
		}
		if (fault != null)
			throw fault;
		return response;
	}

	/**
	 * The SOAP message of the last call's response, with any attachment the handlers put on it.
	 */
	public SOAPMessage getResponseMessage() {
		return context.getMessage();
	}

	/**
	 * The operation's name in the service description: its @WebMethod operationName, else its Java
	 * name with a capital.
	 */
	private static String operationName(Method operation) {
		WebMethod webMethod = operation.getAnnotation(WebMethod.class);
		if (webMethod != null && !webMethod.operationName().isEmpty())
			return webMethod.operationName();
		return Character.toUpperCase(operation.getName().charAt(0)) + operation.getName().substring(1);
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
	 * Writes each attachment of a response message to a file in the attachment directory named by its
	 * content id.
	 */
	private void saveAttachments(SOAPMessage message) throws SOAPException, IOException {
		Iterator<?> parts = message.getAttachments();
		while (parts.hasNext()) {
			AttachmentPart part = (AttachmentPart) parts.next();
			String contentId = part.getContentId().replace("<", "").replace(">", "");
			File file = new File(attachmentDirectory, new File(contentId).getName());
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
