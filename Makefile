JNI := $(dir $(realpath $(shell which javac)))../include
CP := target:/usr/share/java/junit4.jar

test:
	javac -d target -cp $(CP) $(shell find src stubs -name '*.java')
	gcc -shared -fPIC -I$(JNI) -I$(JNI)/linux -o target/libtirtosplugin.so stubs/tirtosplugin.c
	TIRTOS_IMAGE=target/image TIRTOS_SYMS=target/syms java -Djava.library.path=target -cp $(CP) org.junit.runner.JUnitCore iar.rov.server.ServerTest
