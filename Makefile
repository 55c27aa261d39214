# Packages res/ with R.java's ids, compiles R, and checks that the two agree.
FW = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/com/sellerex/books3030/R.java
IDS = awk '/class/{t=$$5}/int .*=/{gsub(/[=;]/," ");print t,$$(NF-1),$$NF}'

all:
	mkdir -p build/ids/values build/classes
	$(IDS) $(R) | sort >build/ids.txt
	awk 'BEGIN{print "<resources>"}$$1=="id"{print "<item type=\"id\" name=\""$$2"\"/>"}{print "<public type=\""$$1"\" name=\""$$2"\" id=\""$$3"\"/>"}END{print "</resources>"}' build/ids.txt >build/ids/values/public.xml
	aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S build/ids -I $(FW) -J build -F build/books3030.ap_
	javac -d build/classes $(R)

check: all
	$(IDS) build/R.java | sort | diff build/ids.txt -

.PHONY: all check
